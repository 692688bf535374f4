package app.download.ui;

import androidx.compose.runtime.w1_2;

import app.downloading.DownloadingViewModel;

public final /* synthetic */ class DeleteSelectedAction implements w40.a_2 {
    public final /* synthetic */ w40.a_2 isEditing;
    public final /* synthetic */ w1_2 onElse;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ DeleteSelectedAction(DownloadingViewModel downloadingViewModel, w40.a_2 action, w1_2 state) {
        this.viewModel = downloadingViewModel;
        this.isEditing = action;
        this.onElse = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        // The state must hold a Boolean or the cast fails. When it is true the selection is
        // cleared. Otherwise the callback stored as isEditing runs instead.
        if (((Boolean) this.onElse.getValue()).booleanValue()) {
            this.viewModel.clearSelection();
            result = h40.d0_2.a;
        } else {
            this.isEditing.invoke();
            result = h40.d0_2.a;
        }
        return result;
    }
}
