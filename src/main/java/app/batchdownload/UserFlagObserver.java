/*
 * Lifecycle observer that, on each Boolean emission, passes the value to DataStoreWriter.write
 * together with the view model's hasActiveDownloads and null as the third argument.
 */
package app.batchdownload;

import androidx.lifecycle.Observer;
import app.download.DataStoreWriter;
import batchdownload.BatchDownloadViewModel;

public final class UserFlagObserver implements Observer {
    public final BatchDownloadViewModel viewModel;

    public UserFlagObserver(BatchDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final void onChanged(Object value) {
        DataStoreWriter.write((Boolean) value, viewModel.hasActiveDownloads,null);
    }
}
