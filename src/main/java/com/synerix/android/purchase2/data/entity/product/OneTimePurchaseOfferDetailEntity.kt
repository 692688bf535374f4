/*
 * Holds a one-time offer's price: micros, currency code and formatted text.
 */
package com.synerix.android.purchase2.data.entity.product

data class OneTimePurchaseOfferDetailEntity(
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val formattedPrice: String,
)
