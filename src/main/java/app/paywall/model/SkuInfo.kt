/*
 * Bundles a Play Billing SkuDetails with product, offering and entitlement ids and price fields,
 * where micros follow the billing convention of millionths of a unit, so 4990000 means 4.99.
 */
package app.paywall.model

import com.android.billingclient.api.SkuDetails

data class SkuInfo(
    val details: SkuDetails,
    val productId: String,
    val offeringId: String,
    val entitlementId: String,
    val priceInfo: String,
    val priceAmountMicros: Long,
    val freeTrialPeriod: Int,
    val introductoryPrice: String?,
    val introductoryAmountMicros: Long?,
    val priceCurrencyCode: String,
) {
    /** The Play product details; same as [details]. */
    val skuDetails: SkuDetails
        get() = details

    /**
     * Leaves out details; a missing introductoryPrice prints as 'null' inside quotes.
     */
    override fun toString(): String {
        return "SkuInfo(productId='$productId', offeringId='$offeringId', priceInfo='$priceInfo', priceAmountMicros=$priceAmountMicros, freeTrialPeriod=$freeTrialPeriod, introductoryPrice='$introductoryPrice', introductoryAmountMicros=$introductoryAmountMicros, priceCurrencyCode='$priceCurrencyCode')"
    }
}
