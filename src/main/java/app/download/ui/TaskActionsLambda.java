/*
 * Renders the TaskActionIcon composable for one task, passing flags, Composer, modifier, task and
 * view model in that order.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskActionsLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskActionsLambda(int i, Modifier modifier, LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.modifier = modifier;
        this.task = loadingTask;
        this.viewModel = downloadingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags start from the fixed value 1, not from a stored value as in TaskCardLambda. As in
        // the other TaskItem-style calls, flags and Composer come first.
        DownloadingComponentsKt.TaskActionIcon(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.task, this.viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
