/*
 * Builds a log line from the dialog's current isDeleteFile and the is_delete_local_file
 * preference. The text is assembled only when invoke runs, and true is passed as the third
 * argument of the preference read.
 */
package app.mediadelete.ui;

import android.content.Context;

import app.core.PrefsHelper2;

import kotlin.jvm.functions.Function0;

/**
 * Logs the delete dialog's isDeleteFile beside the saved preference.
 */
public final class DeleteDialogLambda implements Function0 {

    /**
     * The only constructor sets caseId to 0, and the switch has just a default branch, so every
     * call takes the same path.
     */
    public final int caseId;
    public final Context context;
    public final Object source;

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            default:
                Context context = this.context;
                return "DeleteDialog: init click isDeleteFile: " + ((DeleteConfirmDialog) this.source).isDeleteFile() + ", local isDeleteFile: " + PrefsHelper2.INSTANCE.getBoolean2(context, "is_delete_local_file", true);
        }
    }

    public DeleteDialogLambda(DeleteConfirmDialog source, Context context) {
        this.caseId = 0;
        this.source = source;
        this.context = context;
    }
}
