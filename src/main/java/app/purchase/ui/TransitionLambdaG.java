package app.purchase.ui;

/**
 * Re-calls PackageItem with both captured packages, the float amount and the completion callback.
 */
public final class TransitionLambdaG implements w40.p_2 {
    public final app.paywall.model.SkuPackageBean start;
    public final app.paywall.model.SkuPackageBean end;
    public final float amount;
    public final w40.a_2 onComplete;

    public TransitionLambdaG(app.paywall.model.SkuPackageBean start, app.paywall.model.SkuPackageBean end, float amount, w40.a_2 onComplete, int changed) {
        this.start = start;
        this.end = end;
        this.amount = amount;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the fixed value 3079. The changed value given to the constructor is not kept.
        int changedFlags = androidx.compose.runtime.t2_2.b(3079);
        app.purchase.ui.PremiumScreenKt2.PackageItem(this.start, this.end, this.amount, this.onComplete, composer, changedFlags);
        return h40.d0_2.a;
    }
}
