/*
 * Converts billing product details into the app's SkuInfo and derives label text and a per-day
 * price from a product's billing period. Period checks run in a fixed order: weekly, monthly,
 * half-yearly (period exactly "P6M"), yearly, then lifetime and one-day. The last two are in-app
 * products recognised by substrings of the product id. The first check that matches picks the
 * label. Labels are read from string resources through the application context holder.
 */
package app.paywall.model

import billing.isInApp
import billing.isMonthly
import billing.isWeekly
import billing.isYearly
import com.android.billingclient.api.SkuDetails
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.purchase2.data.entity.product.SkuDetailsWrapper
import instagram.video.downloader.story.saver.ig.R
import app.core2.DurationParser
import app.download.AppUtil.getFormattedString
import app.download.AppUtil.getStringSafe

/**
 * Free trial length is turned into a day count, with -1 passed as the parser's first argument. The
 * introductory price fields stay null when the wrapper has no introductory phase.
 */
fun SkuDetailsWrapper.toSkuInfo(): SkuInfo {
    return SkuInfo(
        skuDetails,
        sku,
        offeringId,
        entitlementId,
        price,
        priceAmountMicros,
        DurationParser.parseIsoDays(-1, skuDetails.freeTrialPeriod),
        introductoryPricingPhaseEntity?.formattedPrice,
        introductoryPricingPhaseEntity?.priceAmountMicros,
        currencyCodeFromPrice,
    )
}

/**
 * Returns the singular unit used as a price suffix. A one-day product gets the day-count string
 * formatted with 1, and products that match no check give null.
 */
fun SkuDetails.getTimeUnit(): String? {
    return when {
        isWeekly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.week)
        }

        isMonthly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.month)
        }

        isHalfYearly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.half_year)
        }

        isYearly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.year)
        }

        isLifetime() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.life_time)
        }

        isOneDay() -> {
            getFormattedString(AppContextHolder.getContext(), R.string.num_day, 1)
        }

        else -> {
            null
        }
    }
}

/**
 * Uses the same order of checks as getTimeUnit but returns the adjective labels. Lifetime uses the
 * same string in both.
 */
fun SkuDetails.getCycleName(): String? {
    return when {
        isWeekly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.weekly)
        }

        isMonthly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.monthly)
        }

        isHalfYearly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.half_yearly)
        }

        isYearly() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.yearly)
        }

        isLifetime() -> {
            getStringSafe(AppContextHolder.getContext(), R.string.life_time)
        }

        isOneDay() -> {
            getFormattedString(AppContextHolder.getContext(), R.string.num_day, 1)
        }

        else -> {
            null
        }
    }
}

/**
 * Price per day in micros. Introductory micros are used only when requested and positive;
 * otherwise the regular micros are used. For example, 52,000,000 micros over a period the parser
 * reads as 365 days gives about 142,466. Returns null when the period parses to zero or less.
 */
fun SkuDetails.getUnitPrice(useIntroductoryPrice: Boolean): Float? {
    val price = if (useIntroductoryPrice) {
        introductoryPriceAmountMicros
            .takeIf { it > 0 }
    } else {
        null
    } ?: priceAmountMicros
    return DurationParser.parseIsoDays(-1, subscriptionPeriod).takeIf { it > 0 }
        ?.let { price.toFloat() / it }
}

/**
 * 半年订阅
 */
fun SkuDetails.isHalfYearly() = "P6M" == subscriptionPeriod

/**
 * Lifetime means an in-app product whose id contains "lifetime" or "forever". A subscription never
 * matches.
 */
fun SkuDetails.isLifetime(): Boolean {
    return isInApp() && (sku.contains("lifetime")
            || sku.contains("forever"))
}

/**
 * One-day means an in-app product whose id contains "one_day".
 */
fun SkuDetails.isOneDay(): Boolean {
    return isInApp() && sku.contains("one_day")
}

/**
 * Maps the period to a fixed integer weight. One-day and unmatched products give 0.
 */
fun SkuDetails.getCycleTime(): Int {
    return when {
        isWeekly() -> 2
        isMonthly() -> 10
        isHalfYearly() -> 60
        isYearly() -> 120
        isLifetime() -> 300
        else -> 0
    }
}
