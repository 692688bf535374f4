/*
 * Adapts the FHD download tip dialog to a two-argument Compose lambda, so a recompose scope can
 * call FhdDownloadTipDialog again with the view model captured at construction.
 */
package app.dialog;

import app.main.MainViewModel;

public final class BrowserComposable implements kotlin.jvm.functions.Function2 {
    public final MainViewModel viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are rebuilt from the constant 1 on every run instead of reusing the caller's
        // changed value.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        FhdDownloadTipDialogKt.FhdDownloadTipDialog(this.viewModel, composer, flags);
        return kotlin.Unit.INSTANCE;
    }

    public BrowserComposable(MainViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }
}
