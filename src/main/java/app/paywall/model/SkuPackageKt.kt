/*
 * Builds a SkuPackageBean for one plan from a SkuInfo and formats every display string up front.
 * Price text is the currency code placed before a two-decimal amount, with a "/unit" suffix taken
 * from the period label. Per-month and per-week amounts use the introductory price when present.
 * Yearly plans also get a reference price at twice the regular price, and that doubled figure is
 * the base of their discount percentage.
 */
package app.paywall.model

import billing.isInApp
import billing.isMonthly
import billing.isYearly
import com.android.now.appcontext.AppContextHolder
import instagram.video.downloader.story.saver.ig.R

fun SkuInfo.toSkuPackage(selected: Boolean): SkuPackageBean {
    val localPriceCurrencyCode = priceCurrencyCode
    val originalDiscountPrice = priceAmountMicros
    // Converts micros to currency units, so 49,990,000 becomes 49.99.
    val originalPrice = originalDiscountPrice.toFloat() / 1000000
    // Only yearly and half-yearly plans get a monthly figure, and only yearly, half-yearly and
    // monthly plans get a weekly one, so either may be null.
    val monthPriceWithTime = getMonthPrice()?.let {
        String.format(
            "$localPriceCurrencyCode%.2f/${AppContextHolder.getAppContext().getString(R.string.month)}",
            it
        )
    }
    val weekPriceWithTime = getWeekPrice()?.let {
        String.format(
            "$localPriceCurrencyCode%.2f/${AppContextHolder.getAppContext().getString(R.string.week)}",
            it
        )
    }
    // Only yearly plans get a reference price, set to twice the regular amount.
    val priceOld = when {
        skuDetails.isYearly() -> {
            String.format(
                localPriceCurrencyCode + "%.2f",
                originalPrice * 2
            )
        }

        else -> {
            null
        }
    }
    // Uses introductory micros when present, otherwise the regular micros, so both sides of the
    // discount are in micros.
    val priceCurrent = introductoryAmountMicros ?: originalDiscountPrice

    // 年度订阅按两倍原价计算折扣
    val originalDiscountPriceForPercent = when {
        skuDetails.isYearly() -> {
            originalDiscountPrice * 2
        }

        else -> {
            originalDiscountPrice
        }
    }
    // Percent off, truncated toward zero; zero or negative gives null. Example: a yearly plan at
    // 50,000,000 micros with no intro has a base of 100,000,000, so (100,000,000 − 50,000,000) ×
    // 100 / 100,000,000 = 50, giving "50%".
    val discountInt = ((originalDiscountPriceForPercent - priceCurrent) * 100 / originalDiscountPriceForPercent).toInt()
        .takeIf { it > 0 }
    val discountDesc = discountInt?.let {
        "$it%"
    }

    // cycleTime receives the cycle label rather than a number. The renewal price comes from
    // priceInfo and the intro price from introductoryPrice.
    return SkuPackageBean(
        skuInfo = this,
        productId = productId,
        cycleTime = skuDetails.getCycleName().orEmpty(),
        timeUnit = skuDetails.getTimeUnit().orEmpty(),
        firstPeriodPrice = introductoryPrice,
        firstPeriodPriceWithTime = introductoryPrice?.let { "$it/${skuDetails.getTimeUnit()}" },
        autoRenewPrice = priceInfo,
        autoRenewPriceWithTime = "$priceInfo/${skuDetails.getTimeUnit()}",
        originalPrice = priceOld,
        originalPriceWithTime = priceOld?.takeIf { it.isNotBlank() }?.let { "$it/${skuDetails.getTimeUnit()}" },
        monthPriceWithTime = monthPriceWithTime,
        weekPriceWithTime = weekPriceWithTime,
        discountInt = discountInt,
        discountDesc = discountDesc,
        isInApp = skuDetails.isInApp(),
        selected = selected,
    )
}

/**
 * Divides micros by 12 or 6 million to give currency units per month. For example, 60,000,000
 * micros on a yearly plan gives 5.0.
 */
fun SkuInfo.getMonthPrice(): Float? {
    val price = introductoryAmountMicros ?: priceAmountMicros
    return when {
        skuDetails.isYearly() -> {
            price / 12000000f
        }

        skuDetails.isHalfYearly() -> {
            price / 6000000f
        }

        else -> {
            null
        }
    }
}


/**
 * Weekly cost in currency units, taking a 365-, 182- or 30-day period and multiplying by 7. For
 * example, 36,500,000 micros on a yearly plan gives 0.7.
 */
fun SkuInfo.getWeekPrice(): Float? {
    val price = introductoryAmountMicros ?: priceAmountMicros
    return when {
        skuDetails.isYearly() -> {
            price / 365000000f * 7
        }

        skuDetails.isHalfYearly() -> {
            price / 182000000f * 7
        }

        skuDetails.isMonthly() -> {
            price / 30000000f * 7
        }

        else -> {
            null
        }
    }
}
