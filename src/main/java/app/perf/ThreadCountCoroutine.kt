package app.perf

import com.google.firebase.FirebaseApp
import perf.bootstrap.FirebasePerformance
import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ThreadCountCoroutine(
    private val monitor: PerfMonitor,
) {
    /**
     * Loops until the given scope is cancelled, recording one trace per pass.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Counts only the current thread's group, and the JVM treats this as an estimate.
            val c = Thread.activeCount()
            monitor.eventLog.debug(ActiveThreadCountMessage(c))
            FirebaseApp.getInstance().get(FirebasePerformance::class.java)
            Trace(
                "activate_thread",
                TransportManager.getInstance(),
                Clock(),
                AppStateMonitor.getInstance(),
                GaugeManager.getInstance(),
            ).apply {
                start()
                // stop runs even if putMetric throws, so every started trace is closed.
                try {
                    putMetric("count", c.toLong())
                } finally {
                    stop()
                }
            }
            // The configured interval is never shorter than five seconds
            val interval = monitor.config.value.detectIntervalMillis.let { if (it < 5000L) 5000L else it }
            // For example, a configured 2000 ms waits 5000 ms, while 8000 ms is used as is.
            delay(interval)
        }
    }
}
