/*
 * Handles the delete-file checkbox. It copies the new checked state into the dialog, stores it
 * under is_delete_local_file through PrefsHelper2, and logs the dialog value beside the stored
 * one. It then sets the checkbox from the dialog's own state.
 */
package app.mediadelete.ui;

import android.content.Context;
import android.widget.CompoundButton;

import app.core.PrefsHelper2;

import logging.AppLogger;

public final class DeleteCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final DeleteConfirmDialog owner;
    public final Context context;

    public DeleteCheckChangeListener(DeleteConfirmDialog owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DeleteConfirmDialog dialog = this.owner;
        dialog.setDeleteFile(isChecked);
        Context ctx = this.context;
        PrefsHelper2.INSTANCE.putBoolean2(ctx, "is_delete_local_file", isChecked);
        // The log runs after the save, so its message compares the dialog value with what was just
        // stored.
        AppLogger.logger.log(new DeleteDialogLambda(dialog, ctx));
        dialog.getBinding().checkBox.setChecked(dialog.isDeleteFile());
    }
}
