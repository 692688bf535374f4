/*
 * Builds the label for one entitlement by putting a plus sign and the quantity before a unit word
 * looked up in string resources. MembershipCard joins these labels for its extended line.
 */
package app.purchase.screens

import android.content.Context
import com.synerix.android.purchase2.shop.webpay.data.WebOrderEntitlement
import instagram.video.downloader.story.saver.ig.R

// Formats an entitlement period as e.g. "+1 month".
internal class PeriodLabelMapper(val context: Context) : (WebOrderEntitlement) -> String {
    override fun invoke(entitlement: WebOrderEntitlement): String {
        // The unit string must match exactly, including case. Any other value, such as "Month",
        // gives an empty unit, so a quantity of 3 becomes "+3 " with a trailing space.
        val periodUnit = when (entitlement.period.period) {
            "day" -> context.getString(R.string.day)
            "week" -> context.getString(R.string.week)
            "month" -> context.getString(R.string.month)
            "year" -> context.getString(R.string.year)
            else -> ""
        }
        val quantity = entitlement.period.periodQuantity
        return "+$quantity $periodUnit"
    }
}
