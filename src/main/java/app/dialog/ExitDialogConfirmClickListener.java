/*
 * On confirm, the exit dialog is dismissed, pending file paths and sizes are cleared, and the time
 * spent in the dialog is logged. The dialog's callback runs last.
 */
package app.dialog;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import app.download.EventAgent;
import app.download3.PendingFileRegistry;
import app.executor.BackgroundExecutor;
import kotlin.math.MathKt;

public final class ExitDialogConfirmClickListener implements View.OnClickListener {
    public final ExitDialog exitDialog;

    public ExitDialogConfirmClickListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExitDialog exitDialog = this.exitDialog;
        BackgroundExecutor.dismissSafely(exitDialog);
        // Both collections are cleared inside one lock on PendingFileRegistry.INSTANCE, so code
        // synchronized on that object never sees one emptied without the other.
        synchronized (PendingFileRegistry.INSTANCE) {
            PendingFileRegistry.filePaths.clear();
            PendingFileRegistry.fileSizes.clear();
        }
        Bundle bundle = new Bundle();
        // Elapsed milliseconds become whole seconds: 2600 ms gives 2.6, which rounds to 3 and is
        // logged as "3s" under "site".
        bundle.putString("site", MathKt.roundToInt((SystemClock.elapsedRealtime() - exitDialog.getStartTime()) * 1.0f / 1000) + "s");
        EventAgent.logEvent("exit_dialog_exit", bundle);
        exitDialog.getCallback().invoke();
    }
}
