/*
 * Holds one subscription pricing phase: price, cycle count, period, display price, recurrence
 * mode.
 */
package com.synerix.android.purchase2.data.entity.product

data class PricingPhaseEntity(
    val priceAmountMicros: Long,
    val billingCycleCount: Int,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val formattedPrice: String,
    val recurrenceMode: Int,
)
