package app.dialog;

/**
 * Re-invokes ShareOption with the captured icon resource, label resource and modifier. The flag
 * value passed on is a constant, not the incoming argument.
 */
public final class SizedComposable implements w40.p_2 {
    public final int iconRes;
    public final int labelRes;
    public final androidx.compose.ui.d_2 modifier;

    public SizedComposable(int iconRes, int labelRes, androidx.compose.ui.d_2 modifier, int changed) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.t2_2.b(55);
        ShareSheetKt.ShareOption(this.iconRes, this.labelRes, this.modifier, composer, flags);
        return h40.d0_2.a;
    }
}
