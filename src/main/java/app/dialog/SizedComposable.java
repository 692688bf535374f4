/*
 * Compose lambda that redraws one share sheet option from its icon resource, label resource and
 * modifier, so a recompose scope can call ShareOption again with the same values.
 */
package app.dialog;

public final class SizedComposable implements kotlin.jvm.functions.Function2 {
    public final int iconRes;
    public final int labelRes;
    public final androidx.compose.ui.Modifier modifier;

    public SizedComposable(int iconRes, int labelRes, androidx.compose.ui.Modifier modifier, int changed) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are built from the constant 55, not from the changed value passed to invoke,
        // which is only unboxed.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
        // The arguments follow ShareOption's order: icon, label, modifier, then composer and
        // flags.
        ShareSheetKt.ShareOption(this.iconRes, this.labelRes, this.modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
