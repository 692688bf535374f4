package app.home;

import androidx.compose.runtime.t2_2;

import app.home.viewmodel.HomeViewModel;
import app.main.MainViewModel;

public final class StateContentLambda implements w40.p_2 {
    public final HomeViewModel viewModel;
    public final MainViewModel state;

    public StateContentLambda(HomeViewModel homeViewModel, MainViewModel mainViewModel, int i) {
        this.viewModel = homeViewModel;
        this.state = mainViewModel;
    }

    /**
     * obj2 must be a non-null Integer, else the cast or getClass throws. t2_2.b always gets 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        int changed = t2_2.b(1);
        InsHomeScreenKt.PromoSection(this.viewModel, this.state, composer, changed);
        return h40.d0_2.a;
    }
}
