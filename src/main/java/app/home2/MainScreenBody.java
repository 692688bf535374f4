/*
 * Inner content of the themed home screen. When run, it reads seven values through getValue() on
 * fields of the held HomeFragment, casts each to a view model type and hands them all to
 * HomeScreen along with the composer.
 */
package app.home2;

import androidx.compose.runtime.Composer;

import app.home.FeedbackBannerViewModel;
import app.home.InsHomeScreenKt;
import app.home.viewmodel.DownloadViewModel;
import app.home.viewmodel.HomeViewModel;
import app.main.MainTabViewModel;
import app.main.MainViewModel;
import app.main.ParseViewModel;
import app.main.WelfareViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Shows the home screen with the fragment's view models, skipping when nothing changed
public final class MainScreenBody implements Function2 {
    public final HomeFragment viewModel;

    public MainScreenBody(HomeFragment homeFragment) {
        this.viewModel = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Same skip rule as the themed wrapper: the low two flag bits together with shouldExecute
        // decide whether the body reruns.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            HomeFragment homeFragment = this.viewModel;
            // Each getValue() result is cast to the type HomeScreen expects at that position, so
            // the casts show what each field holds, and the order of the seven arguments must
            // follow HomeScreen's parameter list.
            InsHomeScreenKt.HomeScreen((MainViewModel) homeFragment.adManager.getValue(), (MainTabViewModel) homeFragment.dialogHelper.getValue(), (HomeViewModel) homeFragment.viewModel.getValue(), (DownloadViewModel) homeFragment.pageLoader.getValue(), (ParseViewModel) homeFragment.sdCardPermission.getValue(), (WelfareViewModel) homeFragment.notificationState.getValue(), (FeedbackBannerViewModel) homeFragment.memberState.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
