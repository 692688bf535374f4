package app.welfare

import app.parse.DownloaderSettings
import kotlinx.coroutines.flow.filterNotNull

object WelfareDownloadTracker {
    suspend fun run() {
        // Null statuses are dropped, so the collector sees only real parse events.
        DownloaderSettings.Companion.parseStatusFlow.filterNotNull().collect(WelfareDownloadEventCollector)
    }
}
