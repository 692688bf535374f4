package app.div.listeners;

import android.os.Bundle;
import android.view.View;


import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import app.zenroto.ui.PreviewLayoutController;

/**
 * One click listener with two uses. The mode decides how target and payload are cast, so they must
 * be built with matching types or the click throws ClassCastException.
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
            // Mode 0 needs an Expression target and a BindingContext payload.
            case 0:
                DivActionBinder.a((Expression) target, (BindingContext) payload, view);
                return;
            // Any other mode needs a PreviewLayoutController target and a
            // MultiInfoHorizontalLayout payload. It logs the enhance click before onEnhance runs.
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
