/*
 * Compose lambda that calls BrowserMultiSelectedDialog again with the modifier, multi-select view
 * model, visibility and confirm and dismiss callbacks captured at construction, so a recompose
 * scope can redraw the dialog with the same arguments.
 */
package app.dialog;

public final class ToolbarActionsComposable implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final MultiSelectViewModel viewModel;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public ToolbarActionsComposable(androidx.compose.ui.Modifier modifier, MultiSelectViewModel viewModel, boolean visible, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 385 rather than the changed value passed to invoke,
        // which is only unboxed.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        // Arguments follow the dialog's order: modifier, view model, visibility, confirm, dismiss,
        // then composer and flags.
        BrowserMultiSelectedDialogKt.BrowserMultiSelectedDialog(this.modifier, this.viewModel, this.visible, this.onConfirm, this.onDismiss, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
