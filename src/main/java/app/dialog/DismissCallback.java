package app.dialog;

import android.content.DialogInterface;

public final class DismissCallback implements w40.a_2 {
    public final DialogInterface.OnDismissListener listener;
    public final DismissAwareDialog dialog;

    public DismissCallback(DialogInterface.OnDismissListener listener, DismissAwareDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        DialogInterface.OnDismissListener onDismissListener = this.listener;
        // The listener is optional; when none is set, this callback does nothing. The dialog
        // itself is passed as the dismissed interface.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this.dialog);
        }
        return h40.d0_2.a;
    }
}
