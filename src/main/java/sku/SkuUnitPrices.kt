/*
 * Turns a SkuInfo's subscription period and price into a price per week or per month, both built
 * from periodDays and periodPrice.
 */
package sku

import app.paywall.model.SkuInfo

/**
 * The length of the subscription period of [SkuInfo] in days (ISO 8601: P1W, P1M, P3M, P1Y...), or
 * null for a product that is not a subscription.
 */
private fun SkuInfo.periodDays(): Float? {
    val period = skuDetails.subscriptionPeriod
    // Only a single count and unit matches, such as P3M. A combined period such as P1Y2M fails
    // matchEntire and gives null.
    val match = Regex("P(\\d+)([DWMY])").matchEntire(period ?: return null) ?: return null
    val count = match.groupValues[1].toFloat()
    // A month counts as 30 days and a year as 365. For example, 9.99 over P1M gives weeklyPrice
    // 9.99 × 7 / 30 ≈ 2.33, and over P1Y gives monthlyPrice 9.99 × 30 / 365 ≈ 0.82.
    return when (match.groupValues[2]) {
        "D" -> count
        "W" -> count * 7f
        "M" -> count * 30f
        else -> count * 365f
    }
}

/** The price of one period, in the currency's units: the offer price when there is one. */
private fun SkuInfo.periodPrice(): Float = (introductoryAmountMicros ?: priceAmountMicros) / 1E06F

/** What this subscription costs per week, or null when it is no subscription. */
fun SkuInfo.weeklyPrice(): Float? = periodDays()?.let { periodPrice() * 7f / it }

/** What this subscription costs per month, or null when it is no subscription. */
fun SkuInfo.monthlyPrice(): Float? = periodDays()?.let { periodPrice() * 30f / it }
