/*
 * Click listener that makes a multi-info layout start downloading one fixed task in the given
 * activity.
 */
package app.zenroto.userinfo;

import android.view.View;

import app.download4.DownloadTask;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class ChooseSourceClickListener implements View.OnClickListener {
    public final ZenroToActivity activity;
    public final MultiInfoLayout layout;
    public final DownloadTask item;

    public ChooseSourceClickListener(MultiInfoLayout multiInfoLayout, DownloadTask item, ZenroToActivity zenroToActivity) {
        this.layout = multiInfoLayout;
        this.item = item;
        this.activity = zenroToActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoLayout.SEQUENCE;
        this.layout.startDownload(this.item, this.activity);
    }
}
