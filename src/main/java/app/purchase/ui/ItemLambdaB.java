package app.purchase.ui;

/**
 * Re-calls PurchaseEntranceForBannerFestival with the captured modifier, item and both callbacks.
 */
public final class ItemLambdaB implements w40.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final app.paywall.model.SkuInfo item;
    public final w40.l_2 onDismiss;
    public final w40.a_2 onSelect;
    public final int $changed;

    public ItemLambdaB(androidx.compose.ui.d_2 modifier, app.paywall.model.SkuInfo item, w40.l_2 onDismiss, w40.a_2 onSelect, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 and keeps the caller's other bits, so 4 becomes 5.
        int changedFlags = androidx.compose.runtime.t2_2.b(this.$changed | 1);
        app.purchase.ui.PurchaseEntranceForBannerFestivalKt.PurchaseEntranceForBannerFestival(this.modifier, this.item, this.onDismiss, this.onSelect, composer, changedFlags);
        return h40.d0_2.a;
    }
}
