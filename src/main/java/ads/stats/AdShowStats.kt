/*
 * Two volatile timestamps, so a write on one thread is seen by readers on another.
 */
package ads.stats

/**
 * Times (elapsedRealtime) of the last full-screen ad shown and of the last app start; the ad
 * manager drains them when a full-screen ad is dismissed.
 */
object AdShowStats {
    @Volatile
    var lastShownAt: Long = 0L

    @Volatile
    var lastStartAt: Long = 0L
}
