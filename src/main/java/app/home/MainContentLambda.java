/*
 * Holds the main-screen view models and a PurchaseScopeHolder, and renders HomeScreen with all
 * seven when Compose invokes it with a composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.viewmodel.DownloadViewModel;
import app.home.viewmodel.HomeViewModel;
import app.main.MainTabViewModel;
import app.main.MainViewModel;
import app.main.ParseViewModel;
import app.main.WelfareViewModel;

public final class MainContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Field names do not match their types: state holds the MainViewModel, callbacks the
     * MainTabViewModel, listState the DownloadViewModel, onAction the ParseViewModel, scrollState
     * the WelfareViewModel and repository the PurchaseScopeHolder.
     */
    public final MainViewModel state;
    public final MainTabViewModel callbacks;
    public final HomeViewModel viewModel;
    public final DownloadViewModel listState;
    public final ParseViewModel onAction;
    public final WelfareViewModel scrollState;
    public final PurchaseScopeHolder repository;

    /**
     * Arguments map one to one onto the fields in declaration order, which is also the order
     * HomeScreen receives them.
     */
    public MainContentLambda(MainViewModel mainViewModel, MainTabViewModel mainTabViewModel, HomeViewModel homeViewModel, DownloadViewModel downloadViewModel, ParseViewModel parseViewModel, WelfareViewModel welfareViewModel, PurchaseScopeHolder purchaseScopeHolder, int i) {
        this.state = mainViewModel;
        this.callbacks = mainTabViewModel;
        this.viewModel = homeViewModel;
        this.listState = downloadViewModel;
        this.onAction = parseViewModel;
        this.scrollState = welfareViewModel;
        this.repository = purchaseScopeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // HomeScreen takes them in constructor order, then the composer and RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer and flags come after all seven stored values.
        InsHomeScreenKt.HomeScreen(this.state, this.callbacks, this.viewModel, this.listState, this.onAction, this.scrollState, this.repository, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
