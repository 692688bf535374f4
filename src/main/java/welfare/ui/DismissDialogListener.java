/*
 * Click listener that dismisses the dialog it is attached to, whatever the button index.
 */
package welfare.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int index) {
        dialog.dismiss();
    }
}
