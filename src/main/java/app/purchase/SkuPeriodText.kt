package app.purchase

import app.paywall.model.getTimeUnit
import com.android.billingclient.api.SkuDetails

/** The word for this product's billing period ("year", "month", "week"...), "" when it has none. */
fun SkuDetails.year(): String = getTimeUnit().orEmpty()
