/*
 * Wraps a Play billing product so screens read its price, type and period through one object. The
 * plain getters read the older SkuDetails, and ProductDetails is kept alongside it. The extension
 * function at the end takes the introductory pricing phase out of ProductDetails; it needs at
 * least two phases in the first offer, otherwise it returns null.
 */
package com.synerix.android.purchase2.data.entity.product

import app.core2.DurationParser
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * A product of the store as the app sells it: Play's SkuDetails and ProductDetails, with the
 * offering and entitlement ids that the product server gives it.
 */
data class SkuDetailsWrapper(
    val productDetails: ProductDetails?,
    val skuDetails: SkuDetails,
    val offeringId: String,
    val entitlementId: String,
    val introductoryPricingPhaseEntity: PricingPhaseEntity?,
) {
    /**
     * The SKU is the join key: EntitlementDataWrapper matches each entitlement's productIdentifier
     * against it.
     */
    val sku: String
        get() = skuDetails.sku

    /** Formatted price, e.g. "$4.99". */
    val price: String
        get() = skuDetails.price

    /**
     * The price in millionths of the currency unit, so 4.99 reads as 4_990_000. Divide by
     * 1_000_000 to get the amount.
     */
    val priceAmountMicros: Long
        get() = skuDetails.priceAmountMicros

    /** What the formatted price shows besides the amount, e.g. "$" of "$4.99" or "US$" of "US$ 4,99". */
    val currencyCodeFromPrice: String
        get() = price.replace(Regex("[\\d.,\\s\\u00A0]"), "").ifEmpty { skuDetails.priceCurrencyCode }

    /** A one-time product (consumable credits, lifetime), not a subscription. */
    val isInAppProduct: Boolean
        get() = skuDetails.type == "inapp"

    /** Days of one subscription period (P1W gives 7, P1Y gives 365); 0 for one-time products. */
    val subsDayCount: Int
        get() = DurationParser.parseIsoDays(0, skuDetails.subscriptionPeriod)
}

/**
 * The introductory phase of a subscription: the first phase of its first offer when that offer has
 * more than the base phase; null for one-time products and plain subscriptions.
 */
fun ProductDetails.asEntity(): PricingPhaseEntity? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        ?.takeIf { it.size > 1 }
        ?.first()
        ?.asEntity()
