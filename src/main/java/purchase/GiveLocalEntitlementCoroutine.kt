/*
 * Grants a local premium entitlement through the billing data source's entitlement manager,
 * lasting time milliseconds.
 */
package purchase

import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper
import kotlin.time.Duration.Companion.milliseconds

class GiveLocalEntitlementCoroutine(
    val time: Long
) {

    public suspend fun invoke() {
        PurchaseHelper.getBillingDataSource().entitlementManager.giveLocalEntitlement(
            "premium",
            "free-order",
            "free-product",
            time.milliseconds,
            true
        )
    }
}
