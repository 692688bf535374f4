/*
 * Keeps per-unit show-request timestamps in a map created on first access.
 */
package app.advert

/** When each ad unit was last asked to show (elapsedRealtime), to time how long until it showed. */
object AigcAnalytics {
    val showTimes: Lazy<MutableMap<String, Long>> = lazy { HashMap() }
}
