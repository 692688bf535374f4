package app.home2;

import androidx.compose.runtime.j_2;

import app.home.FeedbackBannerViewModel;
import app.home.InsHomeScreenKt;
import app.home.viewmodel.DownloadViewModel;
import app.home.viewmodel.HomeViewModel;
import app.main.MainTabViewModel;
import app.main.MainViewModel;
import app.main.ParseViewModel;
import app.main.WelfareViewModel;

import h40.d0_2;

import w40.p_2;

// Shows the home screen with the fragment's view models, skipping when nothing changed
public final class MainScreenBody implements p_2 {
    public final HomeFragment viewModel;

    public MainScreenBody(HomeFragment homeFragment) {
        this.viewModel = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.C(intValue & 1, (intValue & 3) != 2)) {
            HomeFragment homeFragment = this.viewModel;
            InsHomeScreenKt.HomeScreen((MainViewModel) homeFragment.adManager.getValue(), (MainTabViewModel) homeFragment.dialogHelper.getValue(), (HomeViewModel) homeFragment.viewModel.getValue(), (DownloadViewModel) homeFragment.pageLoader.getValue(), (ParseViewModel) homeFragment.sdCardPermission.getValue(), (WelfareViewModel) homeFragment.notificationState.getValue(), (FeedbackBannerViewModel) homeFragment.memberState.getValue(), composer, 0);
        } else {
            composer.l();
        }
        return d0_2.a;
    }
}
