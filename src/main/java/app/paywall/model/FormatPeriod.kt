/*
 * Maps a billing period code to a localized unit word through string resources read from the app
 * context.
 */
package app.paywall.model

import com.android.now.appcontext.AppContextHolder
import instagram.video.downloader.story.saver.ig.R

/**
 * The unit shown after a price for an ISO 8601 billing period: "P1M" gives "month", so a price
 * reads "4.99/month". A period with no unit of its own gives "".
 */
fun formatPeriod(period: String?): String {
    val context = AppContextHolder.getAppContext()
    // Matching is exact, so "P3M", "P2W" or null all give "". P1D instead formats num_day with the
    // count 1.
    return when (period) {
        "P1W" -> context.getString(R.string.week)
        "P1M" -> context.getString(R.string.month)
        "P6M" -> context.getString(R.string.half_year)
        "P1Y" -> context.getString(R.string.year)
        "P1D" -> context.getString(R.string.num_day, 1)
        else -> ""
    }
}
