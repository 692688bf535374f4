/*
 * Holds one purchasable plan ready for display, with every price string already formatted from its
 * SkuInfo. The introductory first-period price takes precedence over the renewal price for what is
 * shown. Comparison text and the discount flag are picked from the plan's own fields.
 */
package app.paywall.model

import billing.isMonthly
import billing.isWeekly

data class SkuPackageBean(
    val skuInfo: SkuInfo,
    val productId: String,
    val cycleTime: String?,
    val timeUnit: String?,
    val firstPeriodPrice: String?,
    val firstPeriodPriceWithTime: String?,
    val autoRenewPrice: String,
    val autoRenewPriceWithTime: String,
    val originalPrice: String?,
    val originalPriceWithTime: String?,
    val monthPriceWithTime: String?,
    val weekPriceWithTime: String?,
    val discountInt: Int?,
    val discountDesc: String?,
    val isInApp: Boolean,
    val selected: Boolean,
) {
    /**
     * With no introductory price (null), this falls back to the renewal price.
     */
    val displayPrice = firstPeriodPrice ?: autoRenewPrice
    val displayPriceWithTime = firstPeriodPriceWithTime ?: autoRenewPriceWithTime

    /** The price shown on the plan card: [displayPrice]. */
    val price: String
        get() = displayPrice

    /** The plan's name from its billing period ("Yearly", "Monthly", "Lifetime"...), "" if none. */
    val title: String
        get() = skuInfo.skuDetails.getCycleName().orEmpty()

    /**
     * Returns this plan's per-week or per-month text to match the period of the base plan it is
     * compared against. Any other base period gives null.
     */
    fun getComparePriceWithTime(basePackage: SkuPackageBean): String? {
        return when {
            basePackage.skuInfo.skuDetails.isWeekly() -> {
                weekPriceWithTime
            }

            basePackage.skuInfo.skuDetails.isMonthly() -> {
                monthPriceWithTime
            }

            else -> {
                null
            }
        }
    }

    /**
     * Ids containing "trial" count as discounted only when an introductory price exists.
     * Otherwise, non-blank discount text or being an in-app product makes it true.
     */
    fun hasDiscount(): Boolean = when {
        productId.contains("trial") -> {
            !firstPeriodPrice.isNullOrEmpty()
        }

        discountDesc.isNullOrBlank().not() -> {
            true
        }

        else -> {
            isInApp
        }
    }
}
