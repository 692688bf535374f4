/*
 * Share button handler for the horizontal multi-info layout: logs mult_info_layout_share_click
 * with the layout's type and data, then asks the preview controller to share.
 */
package app.zenroto.userinfo;

import android.os.Bundle;
import android.view.View;

import app.download.EventAgent;
import kotlin.Unit;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class HorizontalShareClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;
    public final MultiInfoHorizontalLayout layout;

    public HorizontalShareClickListener(MultiInfoHorizontalLayout layout, PreviewLayoutController controller) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoHorizontalLayout.SEQUENCE;
        MultiInfoHorizontalLayout layoutState = this.layout;
        // ShareClickListener logs the same event name for MultiInfoLayout, so both layouts report
        // under one name and differ only in the type and data values.
        Bundle bundle = new Bundle();
        bundle.putString("type", layoutState.type);
        bundle.putString("data", layoutState.data);
        Unit unit = Unit.INSTANCE;
        EventAgent.logEvent("mult_info_layout_share_click", bundle);
        controller.onShare();
    }
}
