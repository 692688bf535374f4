package app.purchase.ui;

import java.util.List;

/**
 * Re-calls PremiumBenefitList with the captured view model and item list.
 */
public final class ListLambdaC implements w40.p_2 {
    public final app.purchase.screens.VipViewModel header;
    public final List items;
    public final int $changed;

    public ListLambdaC(app.purchase.screens.VipViewModel header, List items, int changed) {
        this.header = header;
        this.items = items;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on, so 0 becomes 1. The list is passed through as is.
        int changedFlags = androidx.compose.runtime.t2_2.b(this.$changed | 1);
        app.purchase.ui.PremiumScreenKt2.PremiumBenefitList(this.header, this.items, composer, changedFlags);
        return h40.d0_2.a;
    }
}
