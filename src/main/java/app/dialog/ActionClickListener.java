package app.dialog;

import android.view.View;

import app.tasks.TaskAction;
import app.ui.ViewListenerHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final BaseBindingDialog dialog;
    public final TaskAction action;

    public ActionClickListener(BaseBindingDialog baseBindingDialog, TaskAction taskAction) {
        this.dialog = baseBindingDialog;
        this.action = taskAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Listeners are cleared first and the action runs second. If clearing throws, the action
        // never runs.
        ViewListenerHelper.clearViewListeners(this.dialog);
        this.action.invoke();
    }
}
