/*
 * Draws PremiumActions for a VipViewModel and its two callbacks, using the composer passed to
 * invoke and flags taken from the captured changed value.
 */
package app.purchase.ui;

public final class HeaderLambdaE implements kotlin.jvm.functions.Function2 {
    public final app.purchase.screens.VipViewModel header;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    /**
     * Flags received at construction. invoke sets bit 0 before passing them on, so 4 becomes 5 and
     * 5 stays 5.
     */
    public final int $changed;

    public HeaderLambdaE(app.purchase.screens.VipViewModel header, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, int changed) {
        this.header = header;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is only cast and unboxed. Its value has no effect, and a null
        // throws before PremiumActions runs.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        app.purchase.ui.PremiumScreenKt2.PremiumActions(this.header, this.onFirst, this.onSecond, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
