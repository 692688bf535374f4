package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

import app.downloading.DownloadingViewModel;

/**
 * Renders BottomActions with the stored view model and modifier. The constructor's int is not
 * kept.
 */
public final /* synthetic */ class DownloadingContentLambda implements w40.p_2 {
    public final /* synthetic */ d_2 modifier;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ DownloadingContentLambda(DownloadingViewModel downloadingViewModel, d_2 modifier, int i) {
        this.viewModel = downloadingViewModel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1, so the integer arriving as the second argument has
        // no effect.
        int changed = t2_2.b(1);
        DownloadingComponentsKt.BottomActions(this.viewModel, this.modifier, composer, changed);
        return h40.d0_2.a;
    }
}
