/*
 * Renders RecentItemsSection with a home view model and a click handler fixed at construction,
 * each time Compose invokes it with a composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.viewmodel.HomeViewModel;

public final class ViewModelContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onClick;

    public ViewModelContentLambda2(HomeViewModel homeViewModel, kotlin.jvm.functions.Function1 function1, int i) {
        this.viewModel = homeViewModel;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 must be a non-null Integer. RecomposeScopeImplKt.updateChangedFlags always gets 1 before RecentItemsSection runs.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Argument order is view model, handler, composer, flags, the same as in
        // ViewModelContentLambda.
        RecentItemComposablesKt.RecentItemsSection(this.viewModel, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
