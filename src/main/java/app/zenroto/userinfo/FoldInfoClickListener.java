/*
 * Starts the download flow from a multi-info layout behind a storage permission check. Each click
 * builds a DownloadClickAction from the layout, activity, task, page holder and data string and
 * hands it to the host activity's permission helper.
 */
package app.zenroto.userinfo;

import android.view.View;

import app.permission.StoragePermissionHelper;
import app.download4.DownloadTask;
import app.zenroto.ui.ZenroToFragment;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

public final class FoldInfoClickListener implements View.OnClickListener {
    public final ZenroToActivity activity;
    public final String data;
    public final DownloadTask item;
    public final MultiInfoLayout layout;
    public final ZenroToFragment pageHolder;

    public FoldInfoClickListener(MultiInfoLayout multiInfoLayout, ZenroToActivity zenroToActivity, DownloadTask item, ZenroToFragment zenroToFragment, String data) {
        this.layout = multiInfoLayout;
        this.activity = zenroToActivity;
        this.item = item;
        this.pageHolder = zenroToFragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The host activity is read from the layout on each click, not kept here, so a layout
        // without an activity or helper makes the click a no-op.
        BaseCompatActivity baseCompatActivity = this.layout.activity;
        if (baseCompatActivity != null) {
            StoragePermissionHelper storagePermissionHelper = baseCompatActivity.getStoragePermissionHelper();
            if (storagePermissionHelper != null) {
                // ensurePermission receives the action itself, so whether it runs and when is up
                // to the helper.
                storagePermissionHelper.ensurePermission(new DownloadClickAction(this.layout, this.activity, this.item, this.pageHolder, this.data));
            }
        }
    }
}
