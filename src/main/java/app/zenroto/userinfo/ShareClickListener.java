/*
 * Share button handler for a multi-info layout: logs mult_info_layout_share_click with the
 * layout's type and data, then calls the controller's onShare.
 */
package app.zenroto.userinfo;

import android.os.Bundle;
import android.view.View;

import app.download.EventAgent;
import kotlin.Unit;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class ShareClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;
    public final MultiInfoLayout layout;

    public ShareClickListener(MultiInfoLayout layout, PreviewLayoutController controller) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoLayout.SEQUENCE;
        MultiInfoLayout layoutState = this.layout;
        // The bundle is filled at click time, so a layout whose type or data changed after
        // construction logs the new values.
        Bundle bundle = new Bundle();
        bundle.putString("type", layoutState.type);
        bundle.putString("data", layoutState.data);
        Unit unit = Unit.INSTANCE;
        EventAgent.logEvent("mult_info_layout_share_click", bundle);
        controller.onShare();
    }
}
