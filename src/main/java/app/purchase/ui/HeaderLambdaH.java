/*
 * Draws PremiumTitle for a VipViewModel, using the composer passed to invoke and the captured
 * flags.
 */
package app.purchase.ui;

public final class HeaderLambdaH implements kotlin.jvm.functions.Function2 {
    public final app.purchase.screens.VipViewModel header;
    public final int $changed;

    public HeaderLambdaH(app.purchase.screens.VipViewModel header, int changed) {
        this.header = header;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is OR-ed into the captured flags, so 2 becomes 3. The Integer argument is unboxed
        // but unused.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        app.purchase.ui.PremiumScreenKt2.PremiumTitle(this.header, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
