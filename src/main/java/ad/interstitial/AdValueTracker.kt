/*
 * Each tier keeps a running revenue total in one private preferences file and logs its event the
 * first time that total exceeds its threshold. It then parks the total at REPORTED, so later
 * revenue is ignored. The tiers share the file but have separate keys and separate mutexes, so
 * each one counts on its own. The two message classes read their FloatRef only when the text is
 * asked for.
 */
package ad.interstitial

import android.content.Context
import android.content.SharedPreferences
import app.download.EventAgent
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Adds up the ad revenue of this install and reports [eventName] once when the total passes
 * [threshold] (USD). The total is kept in preferences under [prefKey]; -999 marks a tracker that
 * has reported.
 */
class AdValueTracker(val prefKey: String, val threshold: Float, val eventName: String) {
    /**
     * Filled on the first addRevenue call, so the context is only needed then.
     */
    var prefs: SharedPreferences? = null

    private val mutex = Mutex()

    /**
     * The mutex makes the read, add and write one step, so two concurrent adds cannot both start
     * from the old total.
     */
    suspend fun addRevenue(context: Context, value: Float) = mutex.withLock {
        val p = prefs ?: context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).also { prefs = it }
        val saved = p.getFloat(prefKey, 0f)
        if (saved == REPORTED) return@withLock
        var total = saved + value
        // The comparison is strictly greater. With threshold 0.05, a saved 0.02 plus 0.03 stores
        // 0.05 and keeps waiting; another 0.01 gives 0.06, which logs the event and stores -999.
        if (total > threshold) {
            EventAgent.logEvent(eventName, null)
            total = REPORTED
        }
        p.edit().putFloat(prefKey, total).apply()
    }

    companion object {
        private const val PREFS = "ad_value_2022"
        const val REPORTED = -999f

        @JvmField
        val firstTier = AdValueTracker("ad_value_total_001", 0.01f, "ad_value_001")

        @JvmField
        val secondTier = AdValueTracker("ad_value_total_005", 0.05f, "ad_value_005")

        @JvmField
        val thirdTier = AdValueTracker("ad_value_total_01", 0.1f, "ad_value_01")

        @JvmField
        val fourthTier = AdValueTracker("ad_value_total_05", 0.5f, "ad_value_05")

        @JvmField
        val fifthTier = AdValueTracker("ad_value_total_1", 1f, "ad_value_1")
    }
}

/** The log line of a tracker passing its threshold. */
class AdRevenueLogMessage(
    private val tracker: AdValueTracker,
    private val value: Float,
    private val total: kotlin.jvm.internal.Ref.FloatRef,
) : () -> String {
    override fun invoke(): String = "ad value: +$value reaches ${total.element} > ${tracker.threshold}, report ${tracker.eventName}"
}

/** The log line of revenue added to a total. */
class AdRevenueAddLogMessage(private val value: Float, private val total: kotlin.jvm.internal.Ref.FloatRef) : () -> String {
    override fun invoke(): String = "ad value: +$value, total ${total.element}"
}
