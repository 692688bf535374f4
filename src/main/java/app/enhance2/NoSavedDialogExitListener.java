/*
 * Handles the exit button of the same "no saved" dialog. It logs "enhance_no_saved_dialog_exit"
 * with the analytics bundle, closes the exit dialog if there is one, then calls cancelAndExit.
 */
package app.enhance2;

import android.content.DialogInterface;

import app.download.EventAgent;
import app.dialog.ConfirmDialog;
import app.executor.BackgroundExecutor;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;

public final class NoSavedDialogExitListener implements DialogInterface.OnClickListener {

    public final PhotoEnhanceActivity arg;

    public NoSavedDialogExitListener(PhotoEnhanceActivity photoEnhanceActivity) {
        this.arg = photoEnhanceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PhotoEnhanceActivity.DEFAULT_STATE;
        EventAgent.logEvent("enhance_no_saved_dialog_exit", arg.getAnalyticsBundle());

        ConfirmDialog confirmDialog = arg.getExitDialog();
        if (confirmDialog != null) {
            BackgroundExecutor.dismissDialog(confirmDialog);
        }
        // The dialog is dismissed first, and cancelAndExit runs even when no dialog is held.
        arg.cancelAndExit();
    }
}
