/*
 * Sets the checkbox to the opposite of the dialog's isDeleteFile. Any checked-change listener on
 * the box then handles the new state.
 */
package app.mediadelete.ui;

import android.view.View;

public final class ToggleCheckClickListener implements View.OnClickListener {

    public final DeleteConfirmDialog owner;

    public ToggleCheckClickListener(DeleteConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DeleteConfirmDialog dialog = this.owner;
        dialog.getBinding().checkBox.setChecked(!dialog.isDeleteFile());
    }
}
