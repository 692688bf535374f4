/*
 * Captures a template view model, a gallery permission view model, a dismiss callback, an action
 * callback and a visibility flag. It replays them into AllTemplateScreen each time Compose invokes
 * it with a composer. The constructor only stores values. invoke casts its first argument to
 * Composer, so any other type throws ClassCastException, and it returns Unit.
 */
package aigc.templates.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import aigc.picker.ui.AigcGalleryPermissionViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoundContentLambda implements Function2 {
    public final AllTemplateViewModel model;
    public final AigcGalleryPermissionViewModel viewModel;
    public final Function0 onDismiss;
    public final Function3 onAction;
    /**
     * AllTemplateScreen receives this as its fifth argument, unchanged; nothing in this class
     * reads it.
     */
    public final boolean visible;

    public BoundContentLambda(AllTemplateViewModel model, AigcGalleryPermissionViewModel viewModel, Function0 onDismiss, Function3 onAction, boolean visible, int mask) {
        this.model = model;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.visible = visible;
    }

    /**
     * All five fields are passed in their declared order. The second argument is ignored, and 1
     * always goes through RecomposeScopeImplKt.updateChangedFlags.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = 1;
        AllTemplateScreenKt.AllTemplateScreen(this.model, this.viewModel, onDismiss, onAction, visible, composer, RecomposeScopeImplKt.updateChangedFlags(n));
        return Unit.INSTANCE;
    }
}
