/*
 * Logs a "vip_show" event carrying "from" and "product_id" through PurchaseManager.eventLogger(),
 * and does nothing when that returns null.
 */
package app.purchase.ui

import androidx.core.os.bundleOf
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

class VipShowAnalytics : Function2<String?, String, Unit> {
    override operator fun invoke(productId: String?, from: String): Unit {
        val pm = PurchaseManager.eventLogger()
        if (pm != null) {
            val params = bundleOf(
                Pair("from", from),
            ).apply {
                // A null productId is stored as an empty string.
                putString("product_id", productId.orEmpty())
            }
            pm.logEvent("vip_show", params)
        }
        return Unit
    }
}
