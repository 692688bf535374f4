/*
 * AI button handler in the preview: logs preview_ai_click without parameters and calls the
 * controller's onAiGenerate.
 */
package app.zenroto.userinfo;

import android.view.View;

import app.download.EventAgent;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class PreviewAiClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;

    public PreviewAiClickListener(PreviewLayoutController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoLayout.SEQUENCE;
        // The event goes out before onAiGenerate, so it is logged even if that call throws.
        EventAgent.logEvent("preview_ai_click", null);
        controller.onAiGenerate();
    }
}
