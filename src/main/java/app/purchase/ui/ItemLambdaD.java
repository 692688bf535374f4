/*
 * Draws PurchaseEntranceForBannerFestival with a captured modifier, SkuInfo, a one-argument
 * dismiss callback and a no-argument select callback. It uses the composer passed to invoke.
 */
package app.purchase.ui;

public final class ItemLambdaD implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final app.paywall.model.SkuInfo item;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final kotlin.jvm.functions.Function0 onSelect;
    /**
     * Flags received at construction. They are kept, and bit 0 is set on every call.
     */
    public final int $changed;

    public ItemLambdaD(androidx.compose.ui.Modifier modifier, app.paywall.model.SkuInfo item, kotlin.jvm.functions.Function1 onDismiss, kotlin.jvm.functions.Function0 onSelect, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, captured flags of 6 become 7 before updateChangedFlags. The Integer
        // argument only has to be a non-null Integer. Its value is ignored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        app.purchase.ui.PurchaseEntranceForBannerFestivalKt.PurchaseEntranceForBannerFestival(this.modifier, this.item, this.onDismiss, this.onSelect, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
