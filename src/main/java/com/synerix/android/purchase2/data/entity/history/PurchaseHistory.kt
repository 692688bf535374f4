/*
 * Records one purchase for history by merging product data from SkuDetails with the time of the
 * matching Purchase and a caller-supplied offering id; create copies the product fields as they
 * are and converts only the free-trial period.
 */
package com.synerix.android.purchase2.data.entity.history

import app.core2.DurationParser
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

data class PurchaseHistory(
    val productId: String,
    val offeringId: String,
    val subscriptionPeriod: String,
    val freeTrialDayCount: Int,
    val priceCurrencyCode: String,
    val price: String,
    val type: String,
    val priceAmountMicros: Long,
    val purchaseDateMs: Long
) {
    companion object {
        /**
         * Price micros use the billing library's scale, so 4,990,000 means 4.99 in
         * priceCurrencyCode; purchaseDateMs is the Purchase's purchaseTime.
         */
        fun create(skuDetails: SkuDetails, purchase: Purchase, offeringId: String): PurchaseHistory {
            return PurchaseHistory(
                productId = skuDetails.sku,
                offeringId = offeringId,
                subscriptionPeriod = skuDetails.subscriptionPeriod,
                freeTrialDayCount = DurationParser.parseIsoDays(
                    0,
                    skuDetails.freeTrialPeriod
                ),
                priceCurrencyCode = skuDetails.priceCurrencyCode,
                price = skuDetails.price,
                type = skuDetails.type,
                priceAmountMicros = skuDetails.priceAmountMicros,
                purchaseDateMs = purchase.purchaseTime
            )
        }

    }
}
