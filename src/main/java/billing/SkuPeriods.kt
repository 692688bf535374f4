package billing

import com.android.billingclient.api.SkuDetails

/** A one-time product (credits, lifetime), not a subscription. */
fun SkuDetails.isInApp(): Boolean = type == "inapp"

/** A subscription billed every week. */
fun SkuDetails.isWeekly(): Boolean = subscriptionPeriod == "P1W"

/** A subscription billed every month. */
fun SkuDetails.isMonthly(): Boolean = subscriptionPeriod == "P1M"

/** A subscription billed every year. */
fun SkuDetails.isYearly(): Boolean = subscriptionPeriod == "P1Y"

/** The upgrade card of the paywalls: the yearly plan that the others upgrade to. */
val SkuDetails.isUpdateCard: Boolean get() = isYearly()
