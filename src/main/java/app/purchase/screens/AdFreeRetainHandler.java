/*
 * Same purchase path as AdFreeLinkHandler's mode 0, but tagged ad_free_retain. A non-null product
 * id starts a purchase from the captured activity with true as the fourth argument, and the
 * Boolean result goes to AdFreeExpiredHandler.
 */
package app.purchase.screens;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity;

import kotlin.jvm.functions.Function1;

public final class AdFreeRetainHandler implements Function1 {
    public final AdFreeActivity activity;

    public AdFreeRetainHandler(AdFreeActivity adFreeActivity) {
        this.activity = adFreeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null id skips the purchase.
        if (str != null) {
            AdFreeActivity adFreeActivity = this.activity;
            PurchaseManager.purchaseWithCallback(adFreeActivity, str, "ad_free_retain", true, new AdFreeExpiredHandler(adFreeActivity));
        }
        return Unit.INSTANCE;
    }
}
