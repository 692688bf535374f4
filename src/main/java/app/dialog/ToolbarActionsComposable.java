package app.dialog;

/**
 * Re-invokes BrowserMultiSelectedDialog with the captured modifier, view model, visibility and
 * callbacks. The flags passed on come from a constant.
 */
public final class ToolbarActionsComposable implements w40.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final SelectMediaViewModel viewModel;
    public final boolean visible;
    public final w40.a_2 onConfirm;
    public final w40.a_2 onDismiss;

    public ToolbarActionsComposable(androidx.compose.ui.d_2 modifier, SelectMediaViewModel viewModel, boolean visible, w40.a_2 onConfirm, w40.a_2 onDismiss, int changed) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.t2_2.b(385);
        // onConfirm and onDismiss have the same type; keep their order matching the callee's
        // parameters.
        BrowserMultiSelectedDialogKt.BrowserMultiSelectedDialog(this.modifier, this.viewModel, this.visible, this.onConfirm, this.onDismiss, composer, flags);
        return h40.d0_2.a;
    }
}
