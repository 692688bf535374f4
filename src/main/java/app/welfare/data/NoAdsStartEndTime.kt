/*
 * Time window where contains(now) holds for startTime <= now < endTime.
 */
package app.welfare.data

data class NoAdsStartEndTime(
    val startTime: Long,
    val endTime: Long,
) {

    fun contains(now: Long): Boolean {
        return startTime <= now && now < endTime
    }

}
