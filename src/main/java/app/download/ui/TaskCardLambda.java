package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

/**
 * Renders TaskItem and keeps the caller's $$default, OR-ing in 1 before conversion, so 6 becomes
 * 7. The body matches TaskCardBodyLambda.
 */
public final /* synthetic */ class TaskCardLambda implements w40.p_2 {
    public final /* synthetic */ int $$default;
    public final /* synthetic */ d_2 modifier;
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskCardLambda(int i, d_2 modifier, LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.$$default = i;
        this.modifier = modifier;
        // Fields are assigned in a different order from the parameters, but each lands in its
        // matching field.
        this.viewModel = downloadingViewModel;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        DownloadingComponentsKt.TaskItem(t2_2.b(this.$$default | 1), composer, this.modifier, this.task, this.viewModel);
        return h40.d0_2.a;
    }
}
