/*
 * Closes the exit dialog through BackgroundExecutor.dismissSafely and does nothing more. Unlike
 * the confirm listener, it logs no event, clears no pending files and runs no callback.
 */
package app.dialog;

import android.view.View;

import app.executor.BackgroundExecutor;

public final class ExitDialogCloseClickListener implements View.OnClickListener {
    public final ExitDialog exitDialog;

    public ExitDialogCloseClickListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BackgroundExecutor.dismissSafely(this.exitDialog);
    }
}
