package app.home;

import androidx.compose.runtime.t2_2;

import app.home.viewmodel.HomeViewModel;

public final class ViewModelContentLambda implements w40.p_2 {
    public final HomeViewModel viewModel;
    public final w40.l_2 onClick;

    public ViewModelContentLambda(HomeViewModel homeViewModel, w40.l_2 function1, int i) {
        this.viewModel = homeViewModel;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        // The constant 49 goes to t2_2.b whatever the caller sent in obj2, which must still be a
        // non-null Integer.
        int changed = t2_2.b(49);
        InsHomeScreenKt.HomeBanner(this.viewModel, this.onClick, composer, changed);
        return h40.d0_2.a;
    }
}
