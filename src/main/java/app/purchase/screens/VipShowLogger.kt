/*
 * Logs a "vip_show" event with the source and the product id, sending a null id as an empty
 * string. Nothing is logged when no event tracker is set.
 */
package app.purchase.screens

import androidx.core.os.bundleOf
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

class VipShowLogger : (String?, String) -> Unit {
    override fun invoke(productId: String?, from: String) {
        PurchaseManager.eventTracker?.run {
            val params = bundleOf("from" to from).apply {
                putString("product_id", productId.orEmpty())
            }
            logEvent("vip_show", params)
        }
    }
}
