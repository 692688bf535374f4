/*
 * One-argument callback that takes a product id. When the id is non-null, it starts a purchase on
 * the captured activity using the view model's page source, with false as the fourth argument and
 * no callback.
 */
package app.purchase.screens;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;

import kotlin.jvm.functions.Function1;

public final class PurchaseSuccessHandler implements Function1 {
    public final PurchaseActivity activity;

    public PurchaseSuccessHandler(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null id does nothing and still returns Unit.
        if (str != null) {
            PurchaseManager purchaseManager = PurchaseManager.INSTANCE;
            PurchaseActivity purchaseActivity = this.activity;
            PurchaseManager.purchase(purchaseActivity, str, purchaseActivity.getViewModel().getPageFrom(), false, null);
        }
        return Unit.INSTANCE;
    }
}
