/*
 * Share button handler for the music info layout: logs music_share_click with no parameters, then
 * delegates to the preview controller's onShare.
 */
package app.zenroto.userinfo;

import android.view.View;

import app.download.EventAgent;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MusicInfoLayout;

public final class MusicShareClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;

    public MusicShareClickListener(PreviewLayoutController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = MusicInfoLayout.DEFAULT_VALUE;
        // Unlike the multi-info share listeners, this one attaches no type or data bundle.
        EventAgent.logEvent("music_share_click", null);
        controller.onShare();
    }
}
