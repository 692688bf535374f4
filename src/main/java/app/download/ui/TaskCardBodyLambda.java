/*
 * Renders the TaskItem composable for one task with a stored modifier and view model, carrying a
 * stored int into the flags.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskCardBodyLambda implements kotlin.jvm.functions.Function2 {
    /**
     * These flag bits are supplied at construction. Each call ORs in bit 0 before
     * updateChangedFlags, so a stored 2 becomes 3.
     */
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskCardBodyLambda(int i, Modifier modifier, LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.$$default = i;
        this.modifier = modifier;
        this.viewModel = downloadingViewModel;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Makes the same TaskItem call as TaskCardLambda. The constructor takes the task before
        // the view model, but TaskItem gets the view model last.
        DownloadingComponentsKt.TaskItem(RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1), composer, this.modifier, this.task, this.viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
