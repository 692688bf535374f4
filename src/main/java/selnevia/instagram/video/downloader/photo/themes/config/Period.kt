/*
 * Tests whether the current time lies inside a date range given as strings.
 */
package selnevia.instagram.video.downloader.photo.themes.config

import core.parseDateToMillis

data class Period(
    val start: String = "",
    val end: String = ""
) {
    fun isInPeriod(): Boolean {

        val timeStart = start.parseDateToMillis()
        val timeEnd = end.parseDateToMillis()
        val timeNow = System.currentTimeMillis()

        // Both bounds count as inside; a start later than the end always gives false.
        return timeNow in timeStart..timeEnd
    }
}
