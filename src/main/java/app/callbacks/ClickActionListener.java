package app.callbacks;

import android.view.View;

import app.executor.BackgroundExecutor;

public final class ClickActionListener implements View.OnClickListener {
    public final DetectLinkDialog dialog;
    public final kotlin.jvm.functions.Function0 action;

    public ClickActionListener(DetectLinkDialog dialog, kotlin.jvm.functions.Function0 action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the action runs. A null action only skips the
        // callback.
        BackgroundExecutor.dismiss(dialog);
        kotlin.jvm.functions.Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
    }
}
