package app.welfare

import kotlinx.coroutines.flow.first
import welfare.WelfareManager

/**
 * Checks whether the current time is within the no-ads period.
 */
internal object NoAdsTimingWaiter {

    /**
     * Returns true if the current time falls within the
     * no-ads time window.
     */
    suspend fun run(): Boolean {
        // Suspends until the flow emits; the device clock, not server time, is checked against it.
        val timeRange = WelfareManager.serverTimeFlow.first()
        val currentTime = System.currentTimeMillis()
        return timeRange.contains(currentTime)
    }
}
