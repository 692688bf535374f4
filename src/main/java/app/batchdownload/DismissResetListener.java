/*
 * Dialog dismiss listener that sets the view model's isDialogShown to false whenever the dialog
 * goes away, whether by cancel, back press or an explicit dismiss.
 */
package app.batchdownload;

import android.content.DialogInterface;
import batchdownload.BatchDownloadViewModel;

public final class DismissResetListener implements DialogInterface.OnDismissListener {
    public final BatchDownloadViewModel viewModel;

    public DismissResetListener(BatchDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        viewModel.isDialogShown = false;
    }
}
