/*
 * Waits ten seconds, then reads the monitor's configuration. If monitoring is disabled it logs
 * that. Otherwise it logs a start event and launches the thread-count loop on the IO dispatcher in
 * the global scope.
 */
package app.perf

import app.callbacks2.PerfMonitorStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MonitorCoroutine(
    private val monitor: PerfMonitor,
) {
    suspend operator fun invoke() {
        delay(10_000L)
        // Reading config.value triggers the lazy host call on first use.
        val c = monitor.config.value
        if (c.enable) {
            monitor.eventLog.debug(PerfMonitorStarter(1))
            // The thread-count loop is started only once per monitor
            if (!monitor.started.getAndSet(true)) {
                GlobalScope.launch(Dispatchers.IO) { ThreadCountCoroutine(monitor)(this) }
            }
        } else {
            monitor.eventLog.info(PerfMonitorDisabledMessage())
        }
    }
}
