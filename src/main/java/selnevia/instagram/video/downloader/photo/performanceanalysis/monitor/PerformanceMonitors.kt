/*
 * Exposes the app's shared PerfMonitor, read from PerfMonitorHolder on every access.
 */
package selnevia.instagram.video.downloader.photo.performanceanalysis.monitor

import app.perf.PerfMonitor

/** The app's performance monitor (thread counts), started by App. */
object PerformanceMonitors {
    val appMonitor: PerfMonitor
        get() = PerfMonitorHolder.instance
}
