/*
 * Renders BottomActions for the stored view model and modifier, the same call
 * DownloadingContentLambda makes.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.downloading.DownloadingViewModel;

public final /* synthetic */ class HeaderLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ HeaderLambda(DownloadingViewModel downloadingViewModel, Modifier modifier, int i) {
        this.viewModel = downloadingViewModel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are built from the fixed value 1 rather than from the second argument, which must
        // still be a non-null Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.BottomActions(this.viewModel, this.modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
