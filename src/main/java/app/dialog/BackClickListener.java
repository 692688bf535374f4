package app.dialog;

import android.view.View;

import app.ui.ViewListenerHelper;

/**
 * A back click only clears the dialog's view listeners. No other action runs.
 */
public final class BackClickListener implements View.OnClickListener {
    public final BaseBindingDialog owner;

    public BackClickListener(BaseBindingDialog baseBindingDialog) {
        this.owner = baseBindingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewListenerHelper.clearViewListeners(this.owner);
    }
}
