/*
 * Handles the cancel button of the give-up-export dialog. It closes the dialog and logs
 * "video_enhance_giveup_cancel" with type "export", without touching the view model, the pending
 * export or the transformer.
 */
package app.enhance2;

import android.content.DialogInterface;

import app.compat.ArrayConverter;
import app.download.EventAgent;
import app.dialog.ConfirmDialog;
import app.executor.BackgroundExecutor;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity;
import kotlin.Pair;

public final class ExportGiveUpCancelListener implements DialogInterface.OnClickListener {
    public final VideoExportingActivity arg;

    public ExportGiveUpCancelListener(VideoExportingActivity videoExportingActivity) {
        this.arg = videoExportingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When getDialog returns null, the event is the only effect.
        ConfirmDialog confirmDialog = arg.getDialog();
        if (confirmDialog != null) {
            BackgroundExecutor.dismissDialog(confirmDialog);
        }
        EventAgent.logEvent("video_enhance_giveup_cancel", ArrayConverter.toBundle(new Pair("type", "export")));
    }
}
