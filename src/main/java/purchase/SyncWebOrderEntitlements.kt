/*
 * Refreshes PurchaseHelper.syncedEntitlements: with no order id it syncs web-order entitlements
 * and clears the list; otherwise it fetches through retryPolicy and falls back to the sync when
 * nothing comes back.
 */
package purchase

import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper

suspend fun syncWebOrderEntitlements() {
    val orderId = PurchaseHelper.billingDataSource.retryPolicy.value.orderId
    if (orderId.isNullOrEmpty()) {
        PurchaseHelper.billingDataSource.entitlementManager.syncWebOrderEntitlements()
        PurchaseHelper.syncedEntitlements.value = emptyList()
    } else {
        PurchaseHelper.syncedEntitlements.value =
            PurchaseHelper.billingDataSource.retryPolicy.value.fetch(Int.MAX_VALUE, { }, { })
        if (PurchaseHelper.syncedEntitlements.value.isEmpty()) {
            PurchaseHelper.billingDataSource.entitlementManager.syncWebOrderEntitlements()
        }
    }
}
