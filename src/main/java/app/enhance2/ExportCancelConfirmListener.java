/*
 * Runs when the user confirms giving up a video export. It closes the confirm dialog, clears the
 * pending export, cancels any running media3 Transformer, finishes the activity, and logs
 * "video_enhance_giveup_confirm" with type "export".
 */
package app.enhance2;

import android.content.DialogInterface;

import androidx.media3.transformer.Transformer;

import app.compat.ArrayConverter;
import app.download.EventAgent;
import app.dialog.ConfirmDialog;
import app.executor.BackgroundExecutor;
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity;
import kotlin.Pair;

public final class ExportCancelConfirmListener implements DialogInterface.OnClickListener {
    public final VideoExportingActivity arg;

    public ExportCancelConfirmListener(VideoExportingActivity videoExportingActivity) {
        this.arg = videoExportingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoExportingActivity videoExportingActivity = arg;
        ConfirmDialog confirmDialog = videoExportingActivity.getDialog();
        // getDialog may return null. The dismissal is then skipped, and the export is still torn
        // down.
        if (confirmDialog != null) {
            BackgroundExecutor.dismissDialog(confirmDialog);
        }

        videoExportingActivity.getViewModel().setPendingExport(null);
        // getTransformer may return null. Only cancel is skipped then; the activity still finishes
        // and the event is still logged.
        Transformer transformer = videoExportingActivity.getViewModel().getTransformer();
        if (transformer != null) {
            transformer.cancel();
        }
        videoExportingActivity.finish();
        // finish() only schedules the activity's teardown and does not stop this method, so the
        // event is logged after it.
        EventAgent.logEvent("video_enhance_giveup_confirm", ArrayConverter.toBundle(new Pair("type", "export")));
    }
}
