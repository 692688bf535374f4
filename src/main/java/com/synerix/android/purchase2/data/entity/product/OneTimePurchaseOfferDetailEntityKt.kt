/*
 * Copies a billing one-time offer's three price fields, positionally in constructor order, into
 * OneTimePurchaseOfferDetailEntity.
 */
@file:JvmName("OneTimePurchaseOfferDetailEntityKt")

package com.synerix.android.purchase2.data.entity.product

import com.android.billingclient.api.ProductDetails

fun ProductDetails.OneTimePurchaseOfferDetails.asEntity(): OneTimePurchaseOfferDetailEntity =
    OneTimePurchaseOfferDetailEntity(
        priceAmountMicros,
        priceCurrencyCode,
        formattedPrice
    )
