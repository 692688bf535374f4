/*
 * Formats dates in UTC, building a fresh SimpleDateFormat per call with default-locale symbols;
 * also exposes a lazily built PurchaseScopeHolder.
 */
package app.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatUtils {
    val formatterLazy = lazy(DateFormatFactory)
    fun formatUtc(pattern: String, date: Date): String {
        val sdf: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }
}
