/*
 * Function0 that forwards to a platform OnDismissListener and passes the owning DismissAwareDialog
 * as the DialogInterface argument, so Kotlin-style callbacks can drive a classic listener.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissCallback implements kotlin.jvm.functions.Function0 {
    public final DialogInterface.OnDismissListener listener;
    public final DismissAwareDialog dialog;

    public DismissCallback(DialogInterface.OnDismissListener listener, DismissAwareDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        DialogInterface.OnDismissListener onDismissListener = this.listener;
        // A null listener makes the call do nothing; Unit is returned either way.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this.dialog);
        }
        return kotlin.Unit.INSTANCE;
    }
}
