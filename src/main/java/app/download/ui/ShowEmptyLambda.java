/*
 * Renders the DetailLoading composable with a stored Modifier. The field named viewModel holds
 * that Modifier.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class ShowEmptyLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ Modifier viewModel;

    public /* synthetic */ ShowEmptyLambda(Modifier modifier, int i) {
        this.viewModel = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the fixed value 1, whatever Integer arrives as the second argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DownloadingComponentsKt.DetailLoading(this.viewModel, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
