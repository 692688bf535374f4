/*
 * Dialog click handler that does not finish the enhance activity: it cancels the activity's exit
 * dialog through BackgroundExecutor when one exists and logs a give-up cancel event typed as
 * preview.
 */
package app.enhance2;

import app.download.EventAgent;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;

import app.dialog.ConfirmDialog;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import kotlin.Pair;

import app.executor.BackgroundExecutor;

public final class EnhanceCancelDialogListener implements DialogInterface.OnClickListener {
    public final VideoEnhanceActivity activity;

    public EnhanceCancelDialogListener(VideoEnhanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The exit dialog may be null, in which case only the event is logged.
        ConfirmDialog confirmDialog = this.activity.getExitDialog();
        if (confirmDialog != null) {
            BackgroundExecutor.cancel(confirmDialog);
        }
        Pair<String, String> pair = new Pair<>("type", "preview");
        EventAgent.logEvent("video_enhance_giveup_cancel", BundleKt.bundleOf(pair));
    }
}
