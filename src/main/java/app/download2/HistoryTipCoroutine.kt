package app.download2

import androidx.compose.runtime.MutableIntState
import app.download3.DownloadManager

class HistoryTipCoroutine(private val historyState: MutableIntState) {
    // Collects the task list state for as long as the coroutine lives.
    suspend operator fun invoke() {
        DownloadManager.taskListState.collect(HistoryTipCollector(historyState))
    }

}
