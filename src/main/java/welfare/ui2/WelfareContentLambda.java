/*
 * Wraps one WelfareDialogs.removeAdsCard call as a Function2 over a Composer and an Integer. The
 * modifier, SKU and placement string are stored at construction and forwarded on each invoke.
 */
package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.paywall.model.SkuInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WelfareContentLambda implements Function2 {
    public final Modifier modifier;
    public final SkuInfo sku;
    public final String placement;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed bits are the constant 439 run through updateChangedFlags, not a value taken
        // from invoke's Integer.
        WelfareDialogs.removeAdsCard(this.modifier, this.sku, this.placement, composer, RecomposeScopeImplKt.updateChangedFlags(439));
        return Unit.INSTANCE;
    }

    public WelfareContentLambda(Modifier modifier, SkuInfo sku, String placement, int changed) {
        this.modifier = modifier;
        this.sku = sku;
        this.placement = placement;
    }
}
