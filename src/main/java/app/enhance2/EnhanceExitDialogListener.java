/*
 * Dialog click handler that cancels the activity's exit dialog through BackgroundExecutor when one
 * exists, logs a give-up confirm event typed as preview, and then finishes the enhance activity.
 */
package app.enhance2;

import app.download.EventAgent;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;

import app.dialog.ConfirmDialog;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import kotlin.Pair;

import app.executor.BackgroundExecutor;

public final class EnhanceExitDialogListener implements DialogInterface.OnClickListener {
    public final VideoEnhanceActivity activity;

    public EnhanceExitDialogListener(VideoEnhanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoEnhanceActivity activity = this.activity;
        ConfirmDialog confirmDialog = activity.getExitDialog();
        if (confirmDialog != null) {
            BackgroundExecutor.cancel(confirmDialog);
        }
        Pair<String, String> pair = new Pair<>("type", "preview");
        EventAgent.logEvent("video_enhance_giveup_confirm", BundleKt.bundleOf(pair));
        // Finishing comes last, so the event is logged before the activity closes.
        this.activity.finish();
    }
}
