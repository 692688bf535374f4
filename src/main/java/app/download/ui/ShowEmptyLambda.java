package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.d_2;

/**
 * The field named viewModel holds a modifier. It goes to DetailLoading with flags from 1.
 */
public final /* synthetic */ class ShowEmptyLambda implements w40.p_2 {
    public final /* synthetic */ d_2 viewModel;

    public /* synthetic */ ShowEmptyLambda(d_2 modifier, int i) {
        this.viewModel = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        ((Integer) obj2).intValue();
        int changed = t2_2.b(1);
        DownloadingComponentsKt.DetailLoading(this.viewModel, composer, changed);
        return h40.d0_2.a;
    }
}
