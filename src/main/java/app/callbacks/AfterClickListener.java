/*
 * Click handler that dismisses a DetectLinkDialog through BackgroundExecutor.dismiss and then runs
 * an optional follow-up action. Both values are fixed at construction, and onClick copies the
 * action field into a local before its null check.
 */
package app.callbacks;

import android.view.View;

import app.executor.BackgroundExecutor;

public final class AfterClickListener implements View.OnClickListener {
    public final DetectLinkDialog dialog;
    public final kotlin.jvm.functions.Function0 action;

    public AfterClickListener(DetectLinkDialog dialog, kotlin.jvm.functions.Function0 action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first; a null action just skips the callback.
        BackgroundExecutor.dismiss(dialog);
        kotlin.jvm.functions.Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
    }
}
