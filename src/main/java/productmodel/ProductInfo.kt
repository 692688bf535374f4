/*
 * Holds the display prices of one product for an offer dialog, either given directly or copied
 * field by field from a paywall SkuPackageBean.
 */
package productmodel

import app.paywall.model.SkuPackageBean

/**
 * The prices an offer dialog shows for one product: the price now, the struck-through original
 * price (null without a discount) and the price it renews at.
 */
data class ProductInfo(
    val productId: String,
    val price: String,
    val originalPrice: String?,
    val renewPrice: String,
) {
    constructor(packageBean: SkuPackageBean) : this(
        packageBean.productId,
        packageBean.displayPrice,
        packageBean.originalPrice,
        packageBean.autoRenewPrice,
    )
}
