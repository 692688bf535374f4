/*
 * Notification schedule: a start time string, a number of days and a count of shows per day.
 */
package app.main

data class NotificationTime(
    val beginTime: String,
    val continueDay : Int,
    val showTimesPerDay : Int
){

}
