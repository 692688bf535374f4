/*
 * A concurrent map holds each key's last accepted time. isFastClick compares the current clock
 * against that time, and isThrottled only delegates to it.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

/** Drops repeated actions: each key remembers when it last went through. */
object ThrottleUtils {
    private val lastTimes = ConcurrentHashMap<String, Long>()

    /**
     * True when the key went through less than intervalMillis ago (the call is then dropped and
     * the time not renewed); otherwise the key's time is now.
     */
    @JvmStatic
    fun isFastClick(intervalMillis: Long, key: String): Boolean {
        val now = System.currentTimeMillis()
        val last = lastTimes[key]
        // With intervalMillis 500 and a key accepted at 1000, a call at 1400 returns true and
        // keeps 1000, while a call at 1500 passes and stores 1500.
        if (last != null && now - last < intervalMillis) {
            return true
        }
        lastTimes[key] = now
        return false
    }

    /** The same test under the name the sync code uses. */
    @JvmStatic
    fun isThrottled(intervalMillis: Long, key: String): Boolean = isFastClick(intervalMillis, key)
}
