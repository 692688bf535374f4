package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

/**
 * Renders TaskActionIcon, which takes its arguments in this order: flags, composer, modifier,
 * task, view model. The constructor's int is not stored, so the flags always come from 1.
 */
public final /* synthetic */ class TaskActionsLambda implements w40.p_2 {
    public final /* synthetic */ d_2 modifier;
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskActionsLambda(int i, d_2 modifier, LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.modifier = modifier;
        this.task = loadingTask;
        this.viewModel = downloadingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        DownloadingComponentsKt.TaskActionIcon(t2_2.b(1), composer, this.modifier, this.task, this.viewModel);
        return h40.d0_2.a;
    }
}
