/*
 * Consumes a matching in-app product by SKU and logs the result under the Purchase tag.
 */
package purchase

import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

suspend fun consumeSku(sku: String) {
    // Waits up to 15000 ms for products; without an in-app match nothing is consumed.
    PurchaseHelper.billingDataSource.productRepo.awaitProducts(15000L)
        .firstOrNull { it.sku == sku && it.isInAppProduct }?.let {
        val result = PurchaseHelper.billingDataSource.getSubscriptionRepo().consume(sku)
        AppLogger.tag("Purchase")
        AppLogger.d { "consume $sku: $result" }
        withContext(Dispatchers.Main) { }
    }
}
