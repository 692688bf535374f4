/*
 * Allow-button listener for a SystemPermissionDialog. It runs the allow callback if one is set and
 * then dismisses the dialog, whether or not a callback was present.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogConfirmClick implements View.OnClickListener {
    public final SystemPermissionDialog dialog;

    public DialogConfirmClick(SystemPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SystemPermissionDialog dialog = this.dialog;
        Function0<Unit> function0 = dialog.getOnAllowClick();
        if (function0 != null) {
            function0.invoke();
        }
        dialog.dismiss();
    }
}
