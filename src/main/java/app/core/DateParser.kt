/*
 * Converts a dash-separated year-month-day-hour-minute string to epoch millis in the default time
 * zone, returning -1 when parsing fails.
 */
package app.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateParser {
    fun parseDateToMillis(timeStr: String): Long {
        return try {
            val format = SimpleDateFormat("yyyy-M-d-H-m", Locale.getDefault())
            format.parse(timeStr)?.time ?: -1L
        } catch (e: ParseException) {
            e.printStackTrace()
            -1L
        }
    }
}
