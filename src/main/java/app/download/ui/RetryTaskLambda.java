/*
 * Renders the TaskListItem composable for one stored task and its view model when called with a
 * Composer.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class RetryTaskLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ RetryTaskLambda(DownloadingViewModel downloadingViewModel, LoadingTask loadingTask, int i) {
        this.viewModel = downloadingViewModel;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The same LoadingTask object captured at construction is passed on every call, so showing
        // a replacement task needs a new instance.
        DownloadingComponentsKt.TaskListItem(this.viewModel, this.task, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
