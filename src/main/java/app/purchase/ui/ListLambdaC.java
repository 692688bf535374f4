/*
 * Draws PremiumBenefitList for a VipViewModel and a list of items, using the composer passed to
 * invoke.
 */
package app.purchase.ui;

import java.util.List;

public final class ListLambdaC implements kotlin.jvm.functions.Function2 {
    public final app.purchase.screens.VipViewModel header;
    public final List items;
    /**
     * Captured flags. invoke ORs in 1, so 0 becomes 1.
     */
    public final int $changed;

    public ListLambdaC(app.purchase.screens.VipViewModel header, List items, int changed) {
        this.header = header;
        this.items = items;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is unboxed only to check it. A null throws before
        // PremiumBenefitList runs.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        app.purchase.ui.PremiumScreenKt2.PremiumBenefitList(this.header, this.items, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
