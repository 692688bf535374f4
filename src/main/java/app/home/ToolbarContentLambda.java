/*
 * Renders RecentItemRow for a download task with a text, context, view model and extra int, each
 * time Compose invokes it with a composer.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download4.DownloadTask;
import app.home.viewmodel.HomeViewModel;

/**
 * flags is forwarded unchanged. Only changed is OR-ed with 1 before RecomposeScopeImplKt.updateChangedFlags.
 */
public final class ToolbarContentLambda implements kotlin.jvm.functions.Function2 {
    public final DownloadTask item;
    public final String text;
    public final Context context;
    public final HomeViewModel viewModel;
    public final int flags;
    public final int changed;

    public ToolbarContentLambda(DownloadTask downloadTask, String str, Context context, HomeViewModel homeViewModel, int i, int i2) {
        this.item = downloadTask;
        this.text = str;
        this.context = context;
        this.viewModel = homeViewModel;
        // Passed to RecentItemRow as its fifth argument, just before the composer.
        this.flags = i;
        // Mask that is OR-ed with 1 on each invoke: 8 becomes 9 and 9 stays 9.
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RecentItemComposablesKt.RecentItemRow(this.item, this.text, this.context, this.viewModel, this.flags, composer, updated);
        return kotlin.Unit.INSTANCE;
    }
}
