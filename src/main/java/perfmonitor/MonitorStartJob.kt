/*
 * A suspend block that hands the monitor to a new MonitorCoroutine and returns once that
 * coroutine's invoke returns.
 */
package perfmonitor

import app.perf.MonitorCoroutine
import app.perf.PerfMonitor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Starts the performance monitor: after its start delay, the thread-count loop when enabled. */
class MonitorStartJob(private val monitor: PerfMonitor, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MonitorCoroutine(monitor).invoke()
    }
}
