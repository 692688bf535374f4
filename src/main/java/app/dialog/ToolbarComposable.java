/*
 * Compose lambda that redraws the multi-select download progress overlay for the captured view
 * model when its recompose scope runs again.
 */
package app.dialog;

public final class ToolbarComposable implements kotlin.jvm.functions.Function2 {
    public final MultiSelectViewModel viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are rebuilt from the constant 1 each time, not taken from the incoming changed
        // value.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        BrowserMultiSelectedDialogKt.DownloadProgressOverlay(this.viewModel, composer, flags);
        return kotlin.Unit.INSTANCE;
    }

    public ToolbarComposable(MultiSelectViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }
}
