package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import aigc.picker.ui.AigcGalleryPermissionViewModel;

import h40.d0_2;

import w40.a_2;
import w40.p_2;
import w40.q_2;

/**
 * Keeps both view models, the two callbacks and the visibility flag so AllTemplateScreen can be
 * rendered again.
 */
public final class BoundContentLambda implements p_2 {
    public final AllTemplateViewModel model;
    public final AigcGalleryPermissionViewModel viewModel;
    public final a_2 onDismiss;
    public final q_2 onAction;
    public final boolean visible;

    public BoundContentLambda(AllTemplateViewModel model, AigcGalleryPermissionViewModel viewModel, a_2 onDismiss, q_2 onAction, boolean visible, int mask) {
        this.model = model;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.visible = visible;
    }

    /**
     * All five fields are passed in their declared order. The second argument is ignored, and 1
     * always goes through t2_2.b.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.AllTemplateScreen(this.model, this.viewModel, onDismiss, onAction, visible, composer, t2_2.b(n));
        return d0_2.a;
    }
}
