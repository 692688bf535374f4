package app.dialog;

import android.view.View;

import util.DialogUtils;

/**
 * A back click only dismisses the dialog. No other action runs.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BaseBindingDialog owner;

    public BackClickListener(BaseBindingDialog baseBindingDialog) {
        this.owner = baseBindingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogUtils.dismiss(this.owner);
    }
}
