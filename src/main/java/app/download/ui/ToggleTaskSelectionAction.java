package app.download.ui;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

import kotlin.collections.SetsKt;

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
        // selected task goes through SetsKt.minus, any other through SetsKt.plus.
        if (this.task.isSelected()) {
            mutableStateFlow.setValue(SetsKt.minus((Set) mutableStateFlow.getValue(), this.task.getTaskId()));
        } else {
            mutableStateFlow.setValue(SetsKt.plus((Set) mutableStateFlow.getValue(), this.task.getTaskId()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
