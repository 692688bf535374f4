/*
 * Cancel-button listener for a SystemPermissionDialog. It runs the dialog's close callback if one
 * is set and then dismisses the dialog, so the dialog closes even when there is no callback.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCancelClick implements View.OnClickListener {
    public final SystemPermissionDialog dialog;

    public DialogCancelClick(SystemPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SystemPermissionDialog dialog = this.dialog;
        Function0<Unit> function0 = dialog.getOnCloseClick();
        if (function0 != null) {
            function0.invoke();
        }
        dialog.dismiss();
    }
}
