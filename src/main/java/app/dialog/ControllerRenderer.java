/*
 * Compose restart callback that redraws BrowserMultiSelectedDialogKt.BrowserMultiSelectedDialog
 * from the values captured at construction. These are the modifier, the MultiSelectViewModel, the
 * visibility flag and the confirm and cancel handlers. The Composer comes in as the first
 * argument.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControllerRenderer implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final MultiSelectViewModel controller;
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public ControllerRenderer(androidx.compose.ui.Modifier modifier, MultiSelectViewModel controller, boolean visible, Function0 onConfirm, Function0 onCancel, int defaultValue) {
        this.modifier = modifier;
        this.controller = controller;
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object snapshot, Object m) {
        Composer composer = (Composer) snapshot;
        ((Integer) m).intValue();
        // The flags are derived from 385 rather than 1. The last constructor integer plays no part
        // in them.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        BrowserMultiSelectedDialogKt.BrowserMultiSelectedDialog(this.modifier, this.controller, this.visible, this.onConfirm, this.onCancel, composer, i);
        return Unit.INSTANCE;
    }
}
