/*
 * Draws PurchaseCard with a captured modifier, AdFreeViewModel, a one-argument click callback and
 * a no-argument dismiss callback. It uses the composer passed to invoke.
 */
package app.purchase.ui;

public final class ModelLambdaE implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.purchase.screens.AdFreeViewModel model;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * The changed argument is not stored, so each call builds its flags from the constant 1.
     */
    public ModelLambdaE(androidx.compose.ui.Modifier modifier, app.purchase.screens.AdFreeViewModel model, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.modifier = modifier;
        this.model = model;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer argument is only cast and null-checked. A null or non-Integer value throws
        // before PurchaseCard runs.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        app.purchase.ui.PaywallKt.PurchaseCard(this.modifier, this.model, this.onClick, this.onDismiss, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
