/*
 * Converts a billing PricingPhase to PricingPhaseEntity positionally, so swapping its String
 * arguments would still compile.
 */
@file:JvmName("PricingPhaseEntityKt")

package com.synerix.android.purchase2.data.entity.product

import com.android.billingclient.api.ProductDetails

fun ProductDetails.PricingPhase.asEntity(): PricingPhaseEntity = PricingPhaseEntity(
    priceAmountMicros,
    billingCycleCount,
    priceCurrencyCode,
    billingPeriod,
    formattedPrice,
    recurrenceMode
)
