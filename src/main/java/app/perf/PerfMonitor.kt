/*
 * Shared state for performance monitoring: a configuration fetched lazily from the host, a logger,
 * and a flag that guards a one-time start.
 */
package app.perf

import app.core.TaggedLogger
import selnevia.instagram.video.downloader.photo.performanceanalysis.monitor.PerfMonitorConfig
import java.util.concurrent.atomic.AtomicBoolean

class PerfMonitor(
    val host: PerfMonitorConfigProvider,
    val eventLog: TaggedLogger,
) {
    val config: Lazy<PerfMonitorConfig> = lazy { host.invoke() as PerfMonitorConfig }
    val started = AtomicBoolean(false)
}
