/*
 * Logs how long the exit dialog was shown once it is dismissed, then runs the dialog's refresh
 * function.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;

import app.download.EventAgent;
import kotlin.math.MathKt;

public final class ExitDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ExitDialog exitDialog;

    public ExitDialogDismissListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Bundle bundle = new Bundle();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ExitDialog exitDialog = this.exitDialog;
        // Uses the same rounding as the confirm listener but logs under the "type" key; a dialog
        // shown for 1400 ms logs "1s". Both listeners subtract from elapsedRealtime, so startTime
        // must come from that clock.
        bundle.putString("type", MathKt.roundToInt((elapsedRealtime - exitDialog.getStartTime()) * 1.0f / 1000) + "s");
        EventAgent.logEvent("exit_dialog_hide", bundle);
        exitDialog.getRefresh().invoke();
    }
}
