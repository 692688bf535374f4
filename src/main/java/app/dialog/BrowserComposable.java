package app.dialog;

import app.main.MainViewModel;

/**
 * Re-invokes downloadTipScreen with the captured main view model. The incoming changed argument is
 * only cast to Integer.
 */
public final class BrowserComposable implements w40.p_2 {
    public final MainViewModel viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.t2_2.b(1);
        FhdDownloadTipDialogKt.downloadTipScreen(this.viewModel, composer, flags);
        return h40.d0_2.a;
    }

    public BrowserComposable(MainViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }
}
