package app.home;

import android.content.Context;

import androidx.compose.runtime.t2_2;

import app.download4.DownloadTask;
import app.home.viewmodel.HomeViewModel;

/**
 * Here flags is the changed value for t2_2.b, unlike ToolbarContentLambda, where flags is
 * forwarded as is.
 */
public final class ContextContentLambda implements w40.p_2 {
    public final DownloadTask item;
    public final Context context;
    public final HomeViewModel viewModel;
    public final int flags;

    public ContextContentLambda(DownloadTask downloadTask, Context context, HomeViewModel homeViewModel, int i) {
        this.item = downloadTask;
        this.context = context;
        this.viewModel = homeViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).intValue();
        // For example, flags 2 becomes 3 after OR-ing 1.
        int changed = t2_2.b(this.flags | 1);
        RecentItemComposablesKt.RecentItemActions(this.item, this.context, this.viewModel, composer, changed);
        return h40.d0_2.a;
    }
}
