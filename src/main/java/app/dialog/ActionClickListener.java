package app.dialog;

import android.view.View;

import app.ui.ViewListenerHelper;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final BaseBindingDialog dialog;
    public final Function0 action;

    public ActionClickListener(BaseBindingDialog baseBindingDialog, Function0 taskAction) {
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
