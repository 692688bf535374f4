/*
 * Returns today's date as yyyy-MM-dd in the default time zone, computed fresh on every read. All
 * three functions return that value, and a formatting failure gives an empty string.
 */
package universal

import java.text.SimpleDateFormat
import java.util.Date

object DateUtil {
    val currentDate: String
        get() = runCatching {
            SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
        }.getOrDefault("")

    fun getTodayDate(): String = currentDate

    fun today(): String = currentDate

    fun currentDate(): String = currentDate
}
