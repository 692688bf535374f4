/*
 * Handles the extract button of a horizontal multi-info layout by choosing one of two paths. If
 * the task already has local audio, AudioExtractManager.extractIfIdle is used with a
 * ConfirmedActionCallback that later shows the info panel on the main thread. Otherwise the click
 * goes through the host activity's storage permission helper with a DownloadAction that carries
 * the activity, layout, data string, task and page holder.
 */
package app.zenroto.userinfo;

import android.view.View;

import app.audio.extract.AudioExtractManager;
import app.permission.StoragePermissionHelper;
import app.download4.DownloadTask;
import app.zenroto.ui.ZenroToFragment;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

public final class ExtractClickListener implements View.OnClickListener {
    public final ZenroToActivity activity;
    public final String data;
    public final DownloadTask item;
    public final MultiInfoHorizontalLayout layout;
    public final ZenroToFragment pageHolder;

    public ExtractClickListener(ZenroToActivity zenroToActivity, MultiInfoHorizontalLayout multiInfoHorizontalLayout, String data, DownloadTask item, ZenroToFragment zenroToFragment) {
        this.item = item;
        this.activity = zenroToActivity;
        this.layout = multiInfoHorizontalLayout;
        this.pageHolder = zenroToFragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoHorizontalLayout.SEQUENCE;
        if (this.item.hasLocalAudio()) {
            AudioExtractManager.INSTANCE.extractIfIdle(this.item, this.activity, new ConfirmedActionCallback(this.layout, this.item, this.pageHolder));
            // Return here so the permission and download path does not also run for a task that
            // already has audio.
            return;
        }
        BaseCompatActivity baseCompatActivity = this.layout.activity;
        // With no host activity or no permission helper, the click does nothing and shows no
        // error.
        if (baseCompatActivity != null) {
            StoragePermissionHelper storagePermissionHelper = baseCompatActivity.getStoragePermissionHelper();
            if (storagePermissionHelper != null) {
                storagePermissionHelper.ensurePermission(new DownloadAction(this.activity, this.layout, this.data, this.item, this.pageHolder));
            }
        }
    }
}
