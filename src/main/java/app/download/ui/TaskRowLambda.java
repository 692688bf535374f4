/*
 * Renders the RetryFeedbackRow composable for one task and its view model, with flags taken from
 * an int stored at construction.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.downloading.DownloadingViewModel;

import com.synerix.android.downloader.downloading.data.LoadingTask;

public final /* synthetic */ class TaskRowLambda implements kotlin.jvm.functions.Function2 {
    /**
     * These flag bits are kept from construction. Bit 0 is ORed in on every call, so a stored 0
     * gives 1.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ LoadingTask task;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ TaskRowLambda(DownloadingViewModel downloadingViewModel, LoadingTask loadingTask, int i) {
        this.viewModel = downloadingViewModel;
        this.task = loadingTask;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored bits, not the incoming second argument, feed updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DownloadingComponentsKt.RetryFeedbackRow(this.viewModel, this.task, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
