/*
 * Platform dismiss listener that fans one onDismiss event out to every Function0 in the dialog's
 * dismissListeners, in the order the collection iterates.
 */
package app.dialog;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class DismissListenerDispatcher implements DialogInterface.OnDismissListener {
    public final DismissAwareDialog dialog;

    public DismissListenerDispatcher(DismissAwareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The DialogInterface argument is not passed on; each listener is called with no
        // arguments.
        for (kotlin.jvm.functions.Function0 listener : this.dialog.dismissListeners) {
            listener.invoke();
        }
    }
}
