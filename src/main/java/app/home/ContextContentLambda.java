/*
 * Renders RecentItemActions for one download task, passing the stored context and view model
 * through along with the composer.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download4.DownloadTask;
import app.home.viewmodel.HomeViewModel;

/**
 * Here flags is the changed value for RecomposeScopeImplKt.updateChangedFlags, unlike ToolbarContentLambda, where flags is
 * forwarded as is.
 */
public final class ContextContentLambda implements kotlin.jvm.functions.Function2 {
    public final DownloadTask item;
    public final Context context;
    public final HomeViewModel viewModel;
    /**
     * The mask stored at construction. invoke ORs it with 1, so 4 becomes 5 and 5 stays 5.
     */
    public final int flags;

    public ContextContentLambda(DownloadTask downloadTask, Context context, HomeViewModel homeViewModel, int i) {
        this.item = downloadTask;
        this.context = context;
        this.viewModel = homeViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Argument order is item, context, view model, composer, then the updated flags.
        RecentItemComposablesKt.RecentItemActions(this.item, this.context, this.viewModel, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
