package app.dialog;

/**
 * Re-invokes DownloadProgressOverlay for the captured view model. The incoming changed value is
 * only cast to Integer and never read.
 */
public final class ToolbarComposable implements w40.p_2 {
    public final SelectMediaViewModel viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.t2_2.b(1);
        BrowserMultiSelectedDialogKt.DownloadProgressOverlay(this.viewModel, composer, flags);
        return h40.d0_2.a;
    }

    public ToolbarComposable(SelectMediaViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }
}
