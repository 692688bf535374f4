/*
 * Renders the TaskItem composable for one task, with flags derived from an int stored at
 * construction.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskCardLambda implements kotlin.jvm.functions.Function2 {
    /**
     * This value is combined with bit 0 on every call: a stored 0 yields 1 and a stored 6 yields 7
     * before updateChangedFlags.
     */
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskCardLambda(int i, Modifier modifier, LoadingTask loadingTask, DownloadingViewModel downloadingViewModel) {
        this.$$default = i;
        this.modifier = modifier;
        this.viewModel = downloadingViewModel;
        this.task = loadingTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments go flags, Composer, modifier, task, view model, matching TaskCardBodyLambda
        // exactly.
        DownloadingComponentsKt.TaskItem(RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1), composer, this.modifier, this.task, this.viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
