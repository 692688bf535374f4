package app.purchase.ui;

/**
 * Re-calls PremiumActions with the captured view model and both callbacks, in constructor order.
 */
public final class HeaderLambdaE implements w40.p_2 {
    public final app.purchase.screens.VipViewModel header;
    public final w40.a_2 onFirst;
    public final w40.a_2 onSecond;
    public final int $changed;

    public HeaderLambdaE(app.purchase.screens.VipViewModel header, w40.a_2 onFirst, w40.a_2 onSecond, int changed) {
        this.header = header;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on while the caller's other bits stay, so 2 becomes 3.
        int changedFlags = androidx.compose.runtime.t2_2.b(this.$changed | 1);
        app.purchase.ui.PremiumScreenKt2.PremiumActions(this.header, this.onFirst, this.onSecond, composer, changedFlags);
        return h40.d0_2.a;
    }
}
