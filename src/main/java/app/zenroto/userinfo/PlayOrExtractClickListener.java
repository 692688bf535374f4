/*
 * Play-or-extract button for the horizontal multi-info layout: the layout's isExtract flag picks
 * the logged event and is passed on to the controller's onExtract.
 */
package app.zenroto.userinfo;

import android.os.Bundle;
import android.view.View;

import app.download.EventAgent;
import kotlin.Unit;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class PlayOrExtractClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;
    public final MultiInfoHorizontalLayout layout;

    public PlayOrExtractClickListener(MultiInfoHorizontalLayout layout, PreviewLayoutController controller) {
        this.layout = layout;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoHorizontalLayout.SEQUENCE;
        MultiInfoHorizontalLayout layoutState = this.layout;
        // With isExtract false, for example, mult_info_layout_play_click is logged and
        // onExtract(false) is called; the flag is read once, so the event and the call always
        // agree.
        String eventName = layoutState.isExtract ? "mult_info_layout_extract_click" : "mult_info_layout_play_click";
        Bundle bundle = new Bundle();
        bundle.putString("type", layoutState.type);
        bundle.putString("data", layoutState.data);
        Unit unit = Unit.INSTANCE;
        EventAgent.logEvent(eventName, bundle);
        controller.onExtract(layoutState.isExtract);
    }
}
