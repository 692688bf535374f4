/*
 * Holds one configured event entry, with its times in epoch milliseconds.
 */
package app.event

data class EventBean(val name: String, val bannerUrl: String, val beginTime: Long, val endTime: Long, val jumpType: String, val jumpInfo: String?)
