/*
 * An immutable bundle handed to every parser of a chain; @JvmOverloads lets Java pass only the
 * leading arguments. Defaults follow earlier arguments: directUrl copies linkUrl, fromOld and
 * source copy from, and startTime is taken when the object is built. toString leaves out every
 * other field, extra included.
 */
package app.parse.pipeline

import android.os.SystemClock

/**
 * What a parse chain works on. linkUrl is the link as the user gave it, directUrl the cleaned
 * link the requests go to; from names the entry point for the events (fromOld in its older
 * spelling, source the task source); startTime is the elapsedRealtime at which the whole parse
 * began; counts how many times this link was asked for; ignoreParseEvent and silent keep the
 * start events out of the reports.
 */
class ParseInfo @JvmOverloads constructor(
    val linkUrl: String,
    val directUrl: String = linkUrl,
    val from: String = "",
    val fromOld: String = from,
    val source: String = from,
    val startTime: Long = SystemClock.elapsedRealtime(),
    val counts: Int = 0,
    val extra: Any? = null,
    val ignoreParseEvent: Boolean = false,
    val silent: Boolean = false,
) {
    override fun toString(): String = "ParseInfo(linkUrl=$linkUrl, directUrl=$directUrl, from=$from, counts=$counts)"
}
