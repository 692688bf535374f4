package purchase

import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper

class GiveLocalEntitlementCoroutine(
    val time: Long
) {

    /**
     * Grants a local "premium" entitlement with fixed order and product ids, using time.
     */
    public suspend fun invoke() {
        PurchaseHelper.getBillingDataSource().entitlementManager.giveLocalEntitlement_gwCluXo(
            "premium",
            "free-order",
            "free-product",
            time,
            true
        )
    }
}
