/*
 * Renders the TaskList composable for the stored view model. Kind 0 of ToolbarLambda makes the
 * same call.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.downloading.DownloadingViewModel;

public final /* synthetic */ class EmptyStateLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ EmptyStateLambda(DownloadingViewModel downloadingViewModel, int i) {
        this.viewModel = downloadingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the fixed value 1, and the second argument only has to be a non-null
        // Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.TaskList(this.viewModel, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
