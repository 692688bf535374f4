package app.home;

import androidx.compose.runtime.t2_2;

import app.home.viewmodel.HomeViewModel;

public final class ViewModelContentLambda2 implements w40.p_2 {
    public final HomeViewModel viewModel;
    public final w40.l_2 onClick;

    public ViewModelContentLambda2(HomeViewModel homeViewModel, w40.l_2 function1, int i) {
        this.viewModel = homeViewModel;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) obj;
        ((Integer) obj2).getClass();
        // obj2 must be a non-null Integer. t2_2.b always gets 1 before RecentItemsSection runs.
        int changed = t2_2.b(1);
        RecentItemComposablesKt.RecentItemsSection(this.viewModel, this.onClick, composer, changed);
        return h40.d0_2.a;
    }
}
