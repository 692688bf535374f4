/*
 * Supplies the configured first product id, possibly null, each time it is invoked.
 */
package purchaseui

import selnevia.instagram.video.downloader.photo.purchase.ProductConfig

/** The product the billing code offers first (the configured default product). */
class SkuProvider : () -> String? {
    override fun invoke(): String? = ProductConfig.getFirstProductId()
}
