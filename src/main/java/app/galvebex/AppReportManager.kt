/*
 * Accumulates flags per link in a concurrent map by OR-ing them, so repeated reports only add bits
 * and never clear any. Each report is also logged under the GalveBex tag.
 */
package app.galvebex

import logging.AppLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the outcome flags of the Facebook client parse per link (16 parsed, 48 failed), for the
 * reports that follow.
 */
object AppReportManager {
    private val flags = ConcurrentHashMap<String, Int>()

    fun report(flag: Int, link: String) {
        // For example, a link reported with 16 and then 48 holds 16 or 48 = 48.
        flags[link] = (flags[link] ?: 0) or flag
        AppLogger.tag("GalveBex")
        AppLogger.debug { "report flag=$flag link=$link" }
    }

    /** The flags reported so far for a link (0 when none). */
    fun flagsOf(link: String): Int = flags[link] ?: 0
}
