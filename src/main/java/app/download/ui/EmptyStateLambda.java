package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import app.downloading.DownloadingViewModel;

/**
 * Renders TaskList for the view model, with flags from 1, just as ToolbarLambda kind 0 does. The
 * constructor's int is not stored.
 */
public final /* synthetic */ class EmptyStateLambda implements w40.p_2 {
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ EmptyStateLambda(DownloadingViewModel downloadingViewModel, int i) {
        this.viewModel = downloadingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        DownloadingComponentsKt.TaskList(this.viewModel, composer, changed);
        return h40.d0_2.a;
    }
}
