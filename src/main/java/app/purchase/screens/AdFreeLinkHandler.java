/*
 * One-argument callback whose target and argument types depend on mode. Mode 0 treats the target
 * as an AdFreeActivity and the argument as a product id string, and starts an ad_free purchase
 * whose result goes to AdFreeExpiredHandler. Any other mode passes the argument as a HashMap to
 * the target's ParamsConsumer.applyParams.
 */
package app.purchase.screens;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import params.ParamsConsumer;

public final class AdFreeLinkHandler implements Function1 {
    public final Object target;
    public final int mode;

    public AdFreeLinkHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AdFreeActivity adFreeActivity = (AdFreeActivity) obj2;
                String str = (String) obj;
                // A null id means nothing to buy, so the purchase is skipped but Unit is still
                // returned.
                if (str != null) {
                    PurchaseManager.purchaseWithCallback(adFreeActivity, str, "ad_free", true, new AdFreeExpiredHandler(adFreeActivity));
                }
                return Unit.INSTANCE;
            default:
                ((ParamsConsumer) obj2).applyParams((HashMap) obj);
                return Unit.INSTANCE;
        }
    }
}
