package aigc.hottemplate

import java.util.concurrent.TimeUnit

/**
 * Holds the cache TTL; TimeUnit gives 7 × 86,400,000 = 604,800,000 ms.
 */
object TimeConstants {
    /**
     * Seven days in milliseconds.
     */
    val CACHE_TTL_MILLIS = TimeUnit.DAYS.toMillis(7)
}
