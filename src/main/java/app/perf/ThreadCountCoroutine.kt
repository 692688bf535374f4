/*
 * Loops while the given scope is active. Each pass logs the active thread count, records it as a
 * metric on a Firebase Performance trace, then sleeps for the configured interval.
 */
package app.perf

import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ThreadCountCoroutine(
    private val monitor: PerfMonitor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val c = Thread.activeCount()
            monitor.eventLog.debug(ActiveThreadCountMessage(c))
            FirebasePerformance.getInstance().newTrace("activate_thread").apply {
                start()
                // stop() sits in finally, so the trace is stopped even if recording the metric
                // throws.
                try {
                    putMetric("count", c.toLong())
                } finally {
                    stop()
                }
            }
            // The configured interval is never shorter than five seconds
            val interval = monitor.config.value.detectIntervalMillis.let { if (it < 5000L) 5000L else it }
            delay(interval)
        }
    }
}
