package app.permission;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs CommonDialog with the stored info and callbacks and the fixed value t2_2.b(7); the int
 * constructor argument is not kept.
 */
public final class PermissionDialogHost implements Function2 {
    public final app.dialog2.CommonDialogInfo content;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public PermissionDialogHost(app.dialog2.CommonDialogInfo commondialoginfo, Function0 function0, Function0 function02, int int0) {
        this.content = commondialoginfo;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        j_2 composer = (j_2) arg1;
        ((Integer) arg2).getClass();
        int changed = t2_2.b(7);
        PermissionDialogComposables.CommonDialog(this.content, this.onConfirm, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
