/*
 * Click listener for a PermissionDialog's cancel control: each click runs the optional onCancel
 * callback first, then dismisses the dialog.
 */
package app.permission;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CancelDismissListener implements View.OnClickListener {
    public final Function0 onCancel;
    public final PermissionDialog dialog;

    public CancelDismissListener(Function0 function0, PermissionDialog dialog) {
        this.onCancel = function0;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = onCancel;
        // A null callback is allowed, and the dialog is dismissed either way.
        if (function0 != null) {
            function0.invoke();
        }
        dialog.dismiss();
    }
}
