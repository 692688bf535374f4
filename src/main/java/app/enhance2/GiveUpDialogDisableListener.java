/*
 * Handles a button on the photo enhance exit dialog. It logs "enhance_give_up_dialog_disable" with
 * no parameters, closes the exit dialog if there is one, then calls cancelAndExit on the activity.
 */
package app.enhance2;

import android.content.DialogInterface;

import app.download.EventAgent;
import app.dialog.ConfirmDialog;
import app.executor.BackgroundExecutor;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity;

public final class GiveUpDialogDisableListener implements DialogInterface.OnClickListener {

    public final PhotoEnhanceActivity arg;

    public GiveUpDialogDisableListener(PhotoEnhanceActivity photoEnhanceActivity) {
        this.arg = photoEnhanceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PhotoEnhanceActivity.DEFAULT_STATE;
        EventAgent.logEvent("enhance_give_up_dialog_disable", null);

        ConfirmDialog confirmDialog = arg.getExitDialog();
        if (confirmDialog != null) {
            BackgroundExecutor.dismissDialog(confirmDialog);
        }
        // cancelAndExit runs whether or not an exit dialog was found, so the exit still happens
        // when getExitDialog returns null.
        arg.cancelAndExit();
    }
}
