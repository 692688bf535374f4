/*
 * Turns dash-separated dates into slash-separated ones, and tests whether two epoch-millisecond
 * instants fall on the same calendar day in the default time zone.
 */
package app.download

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatUtil {

    fun convertDateFormat(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        // Unparseable input makes parse throw ParseException to the caller.
        val parsedDate = inputFormat.parse(dateString)
        return outputFormat.format(parsedDate)
    }

    fun isSameDay(time1: Long, time2: Long): Boolean {
        return try {
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()
            cal1.timeInMillis = time1
            cal2.timeInMillis = time2
            // Day-of-year alone repeats every year, so the year must match too.
            cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
