/*
 * Renders HomeBanner with a home view model and a click handler fixed at construction, each time
 * Compose invokes it with a composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.viewmodel.HomeViewModel;

public final class ViewModelContentLambda implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onClick;

    public ViewModelContentLambda(HomeViewModel homeViewModel, kotlin.jvm.functions.Function1 function1, int i) {
        this.viewModel = homeViewModel;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 49 goes to RecomposeScopeImplKt.updateChangedFlags whatever the caller sent in obj2, which must still be a
        // non-null Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        // It shares ViewModelContentLambda2's fields, but it calls HomeBanner with the constant 49
        // instead of RecentItemsSection with 1.
        InsHomeScreenKt.HomeBanner(this.viewModel, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
