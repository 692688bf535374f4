/*
 * Draws AdFreeExpiredComponent from a captured one-argument content function, two no-argument
 * callbacks and a SkuPackageBean, using the composer passed to invoke.
 */
package app.purchase.ui;

public final class StateLambdaH implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 content;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final app.paywall.model.SkuPackageBean state;

    /**
     * The changed argument is not stored.
     */
    public StateLambdaH(kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, app.paywall.model.SkuPackageBean state, int changed) {
        this.content = content;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags always come from the constant 7, so caller-supplied flags never reach
        // AdFreeExpiredComponent. The Integer argument is cast and null-checked, then ignored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        app.purchase.ui.AdFreeExpiredComponentKt.AdFreeExpiredComponent(this.content, this.onFirst, this.onSecond, this.state, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
