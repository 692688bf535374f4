/*
 * Renders the SwipeDeleteItem composable for one stored task and the view model passed with it.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskItemLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskItemLambda(DownloadingViewModel downloadingViewModel, LoadingTask loadingTask, int i) {
        this.viewModel = downloadingViewModel;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags start from the fixed value 1. The task is the object captured at construction, so
        // a changed task needs a new instance.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.SwipeDeleteItem(this.viewModel, this.task, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
