package app.purchase.ui;

/**
 * Re-calls OfferBadge with the captured modifier and state.
 */
public final class ModifierStateLambdaB implements w40.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final app.paywall.model.SkuPackageBean state;

    public ModifierStateLambdaB(androidx.compose.ui.d_2 modifier, app.paywall.model.SkuPackageBean state, int changed) {
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from the fixed value 7, not from the changed value given to the constructor.
        int changedFlags = androidx.compose.runtime.t2_2.b(7);
        app.purchase.ui.PremiumScreenKt2.OfferBadge(this.modifier, this.state, composer, changedFlags);
        return h40.d0_2.a;
    }
}
