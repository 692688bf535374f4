package app.download.ui;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

import i40.o0_2;

import java.util.Set;

import u70.o1_2;

public final /* synthetic */ class ToggleTaskSelectionAction implements w40.a_2 {
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ ToggleTaskSelectionAction(LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.task = loadingTask;
        this.viewModel = downloadingViewModel;
    }

    @Override
    public final Object invoke() {
        o1_2 mutableStateFlow = this.viewModel.selectedTaskIds;
        // The branch follows the task's own isSelected flag, not membership in the current set. A
        // selected task goes through o0_2.e, any other through o0_2.i.
        if (this.task.isSelected()) {
            mutableStateFlow.i(null, o0_2.e((Set) mutableStateFlow.getValue(), this.task.getTaskId()));
        } else {
            mutableStateFlow.i(null, o0_2.i((Set) mutableStateFlow.getValue(), this.task.getTaskId()));
        }
        return h40.d0_2.a;
    }
}
