package welfare.ui2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.t2_2;

import androidx.compose.ui.d_2;

import app.paywall.model.SkuInfo;

import h40.d0_2;

import w40.p_2;

/**
 * Compose callback that draws the remove-ads card from the modifier, sku and placement captured
 * when it was built.
 */
public final class WelfareContentLambda implements p_2 {
    public final d_2 modifier;
    public final SkuInfo sku;
    public final String placement;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument received here is not passed on; this call always uses the same
        // fixed value.
        WelfareDialogs.removeAdsCard(this.modifier, this.sku, this.placement, composer, t2_2.b(439));
        return d0_2.a;
    }

    public WelfareContentLambda(d_2 modifier, SkuInfo sku, String placement, int changed) {
        this.modifier = modifier;
        this.sku = sku;
        this.placement = placement;
    }
}
