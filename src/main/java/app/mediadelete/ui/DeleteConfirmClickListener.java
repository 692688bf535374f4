/*
 * On the confirm click, logs the dialog's delete-file choice, dismisses the dialog and then
 * reports isDeleteFile to the BooleanCallback.
 */
package app.mediadelete.ui;

import android.view.View;

import app.core.BooleanCallback;

import logging.AppLogger;

public final class DeleteConfirmClickListener implements View.OnClickListener {

    public final DeleteConfirmDialog owner;
    public final BooleanCallback callback;

    public DeleteConfirmClickListener(DeleteConfirmDialog owner, BooleanCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        DeleteConfirmDialog dialog = this.owner;
        AppLogger.logger.log(new DeleteLogLambda(dialog, 0));
        dialog.dismiss();
        // The choice is read after dismiss, so the dialog must still answer isDeleteFile once it
        // is dismissed.
        boolean isDeleteFile = dialog.isDeleteFile();
        this.callback.onResult(isDeleteFile);
    }
}
