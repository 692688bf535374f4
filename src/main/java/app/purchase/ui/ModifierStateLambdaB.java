/*
 * Draws OfferBadge for a captured modifier and SkuPackageBean, using the composer passed to
 * invoke.
 */
package app.purchase.ui;

public final class ModifierStateLambdaB implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.paywall.model.SkuPackageBean state;

    /**
     * The changed argument is dropped here.
     */
    public ModifierStateLambdaB(androidx.compose.ui.Modifier modifier, app.paywall.model.SkuPackageBean state, int changed) {
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the constant 7, whatever was passed at construction. The
        // Integer argument is only cast and null-checked.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        app.purchase.ui.PremiumScreenKt2.OfferBadge(this.modifier, this.state, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
