package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

/**
 * Renders TaskListItem for the stored task and view model. The constructor's int is discarded and
 * the flags come from 1.
 */
public final /* synthetic */ class RetryTaskLambda implements w40.p_2 {
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ RetryTaskLambda(DownloadingViewModel downloadingViewModel, LoadingTask loadingTask, int i) {
        this.viewModel = downloadingViewModel;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        DownloadingComponentsKt.TaskListItem(this.viewModel, this.task, composer, changed);
        return h40.d0_2.a;
    }
}
