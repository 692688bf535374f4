/*
 * Restart lambda that redraws CommonDialog from the dialog info and the two callbacks captured
 * when it was built.
 */
package app.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CommonDialog with the stored info and callbacks and the fixed value RecomposeScopeImplKt.updateChangedFlags(7); the int
 * constructor argument is not kept.
 */
public final class PermissionDialogHost implements Function2 {
    public final app.dialog2.CommonDialogInfo content;
    /**
     * Passed to CommonDialog as its second argument, with onDismiss as the third, in the same
     * order on every restart.
     */
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public PermissionDialogHost(app.dialog2.CommonDialogInfo commondialoginfo, Function0 function0, Function0 function02, int int0) {
        this.content = commondialoginfo;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The caller's flag argument is only cast to Integer: a non-Integer throws
        // ClassCastException, and any Integer value has no effect.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        PermissionDialogComposables.CommonDialog(this.content, this.onConfirm, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
