/*
 * Click listener that closes a BaseBindingDialog through DialogUtils and then runs a stored Kotlin
 * action. The dialog and the action are fixed at construction and are the same for every click.
 */
package app.dialog;

import android.view.View;

import util.DialogUtils;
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
        // The dialog is dismissed first and the action runs second.
        DialogUtils.dismiss(this.dialog);
        this.action.invoke();
    }
}
