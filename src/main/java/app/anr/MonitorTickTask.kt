/*
 * Each run queues a stack dump, then either ends the episode or reposts itself after
 * tickIntervalMs.
 */
package app.anr

import android.os.SystemClock

class MonitorTickTask(val monitor: AnrMonitor) : Runnable {
    override fun run() {
        val stackDumpTask: StackDumpTask =
            StackDumpTask(monitor, 0)
        monitor.executor.execute(stackDumpTask)
        // lastHeartbeat is set only at the start, so the log ends a fixed time after starting. For
        // example, a start at 100000 ends at the first tick at or after 120000.
        if (monitor.lastHeartbeat == -1L || SystemClock.elapsedRealtime() - monitor.lastHeartbeat >= monitor.anrThresholdMs) {
            monitor.finishLog(false)
            monitor.anrActive = false
            return
        }
        monitor.checkHandler?.postDelayed(this, monitor.tickIntervalMs)
    }
}
