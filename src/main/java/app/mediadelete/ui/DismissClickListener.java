/*
 * On click, logs through AppLogger with a DismissLogLambda built from the dialog and id 1, then
 * dismisses the DeleteConfirmDialog without calling any result callback.
 */
package app.mediadelete.ui;

import android.view.View;

import app.compose.DismissLogLambda;

import logging.AppLogger;

public final class DismissClickListener implements View.OnClickListener {

    public final DeleteConfirmDialog owner;

    public DismissClickListener(DeleteConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DeleteConfirmDialog dialog = this.owner;
        AppLogger.logger.log(new DismissLogLambda(dialog, 1));
        dialog.dismiss();
    }
}
