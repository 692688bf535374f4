/*
 * More-button handler for the horizontal multi-info layout: logs mult_info_layout_more_click with
 * type and data, then calls onMore on the preview controller.
 */
package app.zenroto.userinfo;

import android.os.Bundle;
import android.view.View;

import app.download.EventAgent;
import kotlin.Unit;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class MultiInfoMoreClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;
    public final MultiInfoHorizontalLayout layout;

    public MultiInfoMoreClickListener(MultiInfoHorizontalLayout layout, PreviewLayoutController controller) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoHorizontalLayout.SEQUENCE;
        MultiInfoHorizontalLayout layoutState = this.layout;
        Bundle bundle = new Bundle();
        bundle.putString("type", layoutState.type);
        bundle.putString("data", layoutState.data);
        Unit unit = Unit.INSTANCE;
        // MoreClickListener uses the same event name for MultiInfoLayout, so analytics for both
        // layouts share one event and differ only in the bundle values.
        EventAgent.logEvent("mult_info_layout_more_click", bundle);
        controller.onMore();
    }
}
