/*
 * Photo enhance button on a multi-info layout: logs preview_photo_enhance_btn_click, then calls
 * the controller's onEnhance.
 */
package app.zenroto.userinfo;

import android.os.Bundle;
import android.view.View;

import app.download.EventAgent;
import kotlin.Unit;
import app.zenroto.ui.PreviewLayoutController;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class PhotoEnhanceClickListener implements View.OnClickListener {
    public final PreviewLayoutController controller;
    public final MultiInfoLayout layout;

    public PhotoEnhanceClickListener(MultiInfoLayout layout, PreviewLayoutController controller) {
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoLayout.SEQUENCE;
        // The bundle holds from=preview plus the layout's data string but, unlike the other
        // multi-info listeners, no type.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("from", "preview"));
        bundle.putString("data", layout.data);
        Unit unit = Unit.INSTANCE;
        // The event is logged before onEnhance, so it is recorded even if that call throws.
        EventAgent.logEvent("preview_photo_enhance_btn_click", bundle);
        controller.onEnhance();
    }
}
