/*
 * Turns each emitted snapshot of download tasks into a count of tasks whose status is not SUCCESS
 * and writes that count into a caller-owned Compose int state, so any UI reading it sees the
 * latest count.
 */
package app.download2

import androidx.compose.runtime.MutableIntState
import app.download3.DownloadStatus
import app.download4.DownloadTask
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CopyOnWriteArrayList

class HistoryTipCollector(private val historyState: MutableIntState) : FlowCollector<CopyOnWriteArrayList<DownloadTask>> {
    override suspend fun emit(
        value: CopyOnWriteArrayList<DownloadTask>,
    ): Unit {
        // Count of tasks that have not finished successfully.
        val newValue: Int = value.filter { it.downloadStatus != DownloadStatus.SUCCESS }.size
        // Example: statuses SUCCESS, SUCCESS and one other give 1, and an empty list gives 0.
        historyState.intValue = newValue
        return Unit
    }

}
