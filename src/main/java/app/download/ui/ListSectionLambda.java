package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import app.downloading.DownloadingViewModel;

/**
 * Renders SelectionBar with the view model and the callback stored as content.
 */
public final /* synthetic */ class ListSectionLambda implements w40.p_2 {
    public final /* synthetic */ w40.a_2 content;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ ListSectionLambda(DownloadingViewModel downloadingViewModel, w40.a_2 content, int i) {
        this.viewModel = downloadingViewModel;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        // The flags come from 1 only, so the value in the second argument never reaches
        // SelectionBar.
        int changed = t2_2.b(1);
        DownloadingComponentsKt.SelectionBar(this.viewModel, this.content, composer, changed);
        return h40.d0_2.a;
    }
}
