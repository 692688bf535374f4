/*
 * Maps a paywall trigger's value to the product id to preselect; only the purchase dialog trigger
 * has a default entry.
 */
package selnevia.instagram.video.downloader.photo.purchase.data

import app.paywall.model.PurchaseTrigger
import purchase.ProductId

data class SkuSelectConfig(
    val productId: String, // 要选中的商品ID
) {
    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val Default: Map<String, SkuSelectConfig> = mutableMapOf(
            PurchaseTrigger.PURCHASE_DIALOG.value to SkuSelectConfig(
                productId = ProductId.ADS_FREE_YEARLY.productId
            ),
        )
    }
}
