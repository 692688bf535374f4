/*
 * Renders the TaskBody composable for one task with a stored modifier and view model.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskStatusLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskStatusLambda(int i, Modifier modifier, LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.modifier = modifier;
        this.task = loadingTask;
        this.viewModel = downloadingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // TaskBody takes the flags and Composer first, then the modifier, task and view model. The
        // flags always start from the fixed value 1.
        DownloadingComponentsKt.TaskBody(changed, composer, this.modifier, this.task, this.viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
