/*
 * Draws PackageItem from two captured SkuPackageBean values, a float and a no-argument callback,
 * using the composer passed to invoke.
 */
package app.purchase.ui;

public final class TransitionLambdaG implements kotlin.jvm.functions.Function2 {
    public final app.paywall.model.SkuPackageBean start;
    public final app.paywall.model.SkuPackageBean end;
    public final float amount;
    public final kotlin.jvm.functions.Function0 onComplete;

    /**
     * The changed argument is accepted but never stored.
     */
    public TransitionLambdaG(app.paywall.model.SkuPackageBean start, app.paywall.model.SkuPackageBean end, float amount, kotlin.jvm.functions.Function0 onComplete, int changed) {
        this.start = start;
        this.end = end;
        this.amount = amount;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the constant 3079, regardless of construction. The Integer
        // argument is cast and null-checked, so a null or non-Integer value throws before
        // PackageItem runs.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3079);
        app.purchase.ui.PremiumScreenKt2.PackageItem(this.start, this.end, this.amount, this.onComplete, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
