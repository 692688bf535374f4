package app.purchase.ui;

/**
 * Re-calls PaywallScreen with the captured model and the five callbacks, in constructor order.
 */
public final class ModelLambdaB implements w40.p_2 {
    public final app.purchase.screens.AdFreeViewModel model;
    public final w40.l_2 onPrimary;
    public final w40.l_2 onSecondary;
    public final w40.a_2 onTertiary;
    public final w40.l_2 onQuaternary;
    public final w40.a_2 onQuinary;

    public ModelLambdaB(app.purchase.screens.AdFreeViewModel model, w40.l_2 onPrimary, w40.l_2 onSecondary, w40.a_2 onTertiary, w40.l_2 onQuaternary, w40.a_2 onQuinary, int changed) {
        this.model = model;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.onQuinary = onQuinary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from the fixed value 196657. The changed value passed to the constructor is
        // not kept.
        int changedFlags = androidx.compose.runtime.t2_2.b(196657);
        app.purchase.ui.PaywallKt.PaywallScreen(this.model, this.onPrimary, this.onSecondary, this.onTertiary, this.onQuaternary, this.onQuinary, composer, changedFlags);
        return h40.d0_2.a;
    }
}
