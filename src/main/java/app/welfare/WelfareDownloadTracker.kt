package app.welfare

import kotlinx.coroutines.CoroutineScope
import app.parse.DownloaderSettings
import kotlinx.coroutines.flow.filterNotNull

object WelfareDownloadTracker {
    /** This collector as the block the start launches it with. */
    operator fun invoke(): suspend (CoroutineScope) -> Unit = { run() }

    suspend fun run() {
        // Null statuses are dropped, so the collector sees only real parse events.
        DownloaderSettings.parseStatusFlow.filterNotNull().collect(WelfareDownloadEventCollector)
    }
}
