package app.purchase.ui;

public final class SwitchLambdaF implements w40.p_2 {
    public final boolean checked;
    public final w40.l_2 onCheckedChange;
    public final int changed;
    public final int defaults;

    /**
     * The constructor takes (changed, defaults, callback, checked), while ConfirmSheet takes flags
     * first and checked last. Keep both orders matched.
     */
    public SwitchLambdaF(int changed, int defaults, w40.l_2 onCheckedChange, boolean checked) {
        this.changed = changed;
        this.defaults = defaults;
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // defaults passes through unchanged. Only changed gets bit 0 set.
        app.purchase.ui.PremiumScreenKt2.ConfirmSheet(androidx.compose.runtime.t2_2.b(this.changed | 1), this.defaults, composer, this.onCheckedChange, this.checked);
        return h40.d0_2.a;
    }
}
