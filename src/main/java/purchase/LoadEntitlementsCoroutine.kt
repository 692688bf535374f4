/*
 * Suspends while the purchase client's entitlement manager refreshes entitlements with retries.
 */
package purchase

import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper

internal suspend fun loadEntitlementsCoroutine() {
    PurchaseHelper.purchaseClient().entitlementManager().refreshEntitlementsWithRetry()
}
