package app.div.listeners;

import android.os.Bundle;
import android.view.View;



import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import app.zenroto.ui.PreviewLayoutController;

/**
 * The preview's enhance click. R8 had merged a DivKit action click into it as mode 0; that
 * branch is library code and is dropped here.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object target;

    public SwitchClickListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            // The target must be a PreviewLayoutController and the payload a
            // MultiInfoHorizontalLayout. It logs the enhance click before onEnhance runs.
            default:
                PreviewLayoutController previewLayoutController = (PreviewLayoutController) target;
                MultiInfoHorizontalLayout multiInfoHorizontalLayout = (MultiInfoHorizontalLayout) payload;
                int defaultFlag = MultiInfoHorizontalLayout.DEFAULT_FLAG;
                AppDependencyProvider provider = EventAgent.provider;
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("from", "preview"));
                bundle.putString("data", multiInfoHorizontalLayout.data);
                Unit unit = Unit.INSTANCE;
                EventAgent.logEvent("preview_photo_enhance_btn_click", bundle);
                previewLayoutController.onEnhance();
                return;
        }
    }
}
