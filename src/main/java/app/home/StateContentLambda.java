/*
 * Renders PromoSection with a home view model and a main view model held from construction, each
 * time Compose invokes it with a composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.viewmodel.HomeViewModel;
import app.main.MainViewModel;

public final class StateContentLambda implements kotlin.jvm.functions.Function2 {
    public final HomeViewModel viewModel;
    public final MainViewModel state;

    public StateContentLambda(HomeViewModel homeViewModel, MainViewModel mainViewModel, int i) {
        this.viewModel = homeViewModel;
        this.state = mainViewModel;
    }

    /**
     * obj2 must be a non-null Integer, else the cast or getClass throws. RecomposeScopeImplKt.updateChangedFlags always gets 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // PromoSection gets the home view model first, then the main view model, the composer and
        // the flags.
        InsHomeScreenKt.PromoSection(this.viewModel, this.state, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
