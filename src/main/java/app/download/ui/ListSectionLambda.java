/*
 * Renders the SelectionBar composable with the stored view model and content callback when given a
 * Composer.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.downloading.DownloadingViewModel;

public final /* synthetic */ class ListSectionLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ kotlin.jvm.functions.Function0 content;
    public final /* synthetic */ DownloadingViewModel viewModel;

    public /* synthetic */ ListSectionLambda(DownloadingViewModel downloadingViewModel, kotlin.jvm.functions.Function0 content, int i) {
        this.viewModel = downloadingViewModel;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags start from the fixed value 1. The second argument must still be a non-null Integer
        // or its unboxing throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.SelectionBar(this.viewModel, this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
