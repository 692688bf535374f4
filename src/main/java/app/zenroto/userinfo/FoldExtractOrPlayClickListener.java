/*
 * Handles one multi-info layout button that either extracts or plays, depending on the layout's
 * isExtract flag. It logs the matching event with type and data and passes the same flag to the
 * controller's onExtract.
 */
package app.zenroto.userinfo;

import android.os.Bundle;
import android.view.View;

import app.download.EventAgent;
import kotlin.Unit;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class FoldExtractOrPlayClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;
    public final MultiInfoLayout layout;

    public FoldExtractOrPlayClickListener(MultiInfoLayout layout, PreviewLayoutController controller) {
        this.layout = layout;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoLayout.SEQUENCE;
        MultiInfoLayout layoutState = this.layout;
        // With isExtract true, the event is mult_info_layout_extract_click and onExtract gets
        // true; with false, the event is mult_info_layout_play_click and onExtract gets false.
        String eventName = layoutState.isExtract ? "mult_info_layout_extract_click" : "mult_info_layout_play_click";
        Bundle bundle = new Bundle();
        bundle.putString("type", layoutState.type);
        bundle.putString("data", layoutState.data);
        Unit unit = Unit.INSTANCE;
        EventAgent.logEvent(eventName, bundle);
        controller.onExtract(layoutState.isExtract);
    }
}
