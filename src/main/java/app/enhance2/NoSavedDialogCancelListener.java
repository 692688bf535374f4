/*
 * Handles the cancel button of the photo enhance "no saved" exit dialog. It logs
 * "enhance_no_saved_dialog_cancel" with the activity's analytics bundle and closes the dialog, and
 * the activity stays open.
 */
package app.enhance2;

import android.content.DialogInterface;

import app.download.EventAgent;
import app.dialog.ConfirmDialog;
import app.executor.BackgroundExecutor;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;

public final class NoSavedDialogCancelListener implements DialogInterface.OnClickListener {
    public final PhotoEnhanceActivity arg;

    public NoSavedDialogCancelListener(PhotoEnhanceActivity photoEnhanceActivity) {
        this.arg = photoEnhanceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PhotoEnhanceActivity.DEFAULT_STATE;
        // The event is logged first, so it is recorded even when getExitDialog returns null.
        EventAgent.logEvent("enhance_no_saved_dialog_cancel", arg.getAnalyticsBundle());

        ConfirmDialog confirmDialog = arg.getExitDialog();
        if (confirmDialog != null) {
            BackgroundExecutor.dismissDialog(confirmDialog);
        }
    }
}
