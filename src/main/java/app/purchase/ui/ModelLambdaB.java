/*
 * Draws PaywallScreen for an AdFreeViewModel, with three one-argument and two no-argument
 * callbacks captured at construction. It uses the composer passed to invoke.
 */
package app.purchase.ui;

public final class ModelLambdaB implements kotlin.jvm.functions.Function2 {
    public final app.purchase.screens.AdFreeViewModel model;
    public final kotlin.jvm.functions.Function1 onPrimary;
    public final kotlin.jvm.functions.Function1 onSecondary;
    public final kotlin.jvm.functions.Function0 onTertiary;
    public final kotlin.jvm.functions.Function1 onQuaternary;
    public final kotlin.jvm.functions.Function0 onQuinary;

    /**
     * The changed argument is accepted but not kept, so no caller-supplied flags reach
     * PaywallScreen.
     */
    public ModelLambdaB(app.purchase.screens.AdFreeViewModel model, kotlin.jvm.functions.Function1 onPrimary, kotlin.jvm.functions.Function1 onSecondary, kotlin.jvm.functions.Function0 onTertiary, kotlin.jvm.functions.Function1 onQuaternary, kotlin.jvm.functions.Function0 onQuinary, int changed) {
        this.model = model;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onQuaternary = onQuaternary;
        this.onQuinary = onQuinary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the fixed constant 196657, however the object was built. The
        // Integer argument is cast and null-checked only, so a null or non-Integer value throws
        // before anything is drawn.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196657);
        // The callbacks go out in field order, so the constructor's parameter order decides which
        // callback lands in which PaywallScreen slot.
        app.purchase.ui.PaywallKt.PaywallScreen(this.model, this.onPrimary, this.onSecondary, this.onTertiary, this.onQuaternary, this.onQuinary, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
