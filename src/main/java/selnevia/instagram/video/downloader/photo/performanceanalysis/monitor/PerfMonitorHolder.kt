/*
 * Lazily creates one shared PerfMonitor the first time instance is read.
 */
package selnevia.instagram.video.downloader.photo.performanceanalysis.monitor

import app.core.TaggedLogger
import app.perf.PerfMonitor
import app.perf.PerfMonitorConfigProvider

object PerfMonitorHolder {
    val instance by lazy {
        PerfMonitor(PerfMonitorConfigProvider(0), TaggedLogger("perf-monitor"))
    }
}
