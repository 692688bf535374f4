package app.download.ui;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

import i40.o0_2;

import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public final /* synthetic */ class ToggleTaskSelectionAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ ToggleTaskSelectionAction(LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.task = loadingTask;
        this.viewModel = downloadingViewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow = this.viewModel.selectedTaskIds;
        // The branch follows the task's own isSelected flag, not membership in the current set. A
        // selected task goes through o0_2.e, any other through o0_2.i.
        if (this.task.isSelected()) {
            mutableStateFlow.setValue(o0_2.e((Set) mutableStateFlow.getValue(), this.task.getTaskId()));
        } else {
            mutableStateFlow.setValue(o0_2.i((Set) mutableStateFlow.getValue(), this.task.getTaskId()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
