/*
 * Acts as a flow collector that turns each emitted list of download tasks into at most eight
 * history items and forwards them downstream. Each list is sorted with DateComparator, cut to
 * eight entries, and each task is mapped to a HistoryItem. A parse status is attached only to
 * tasks that have no download task yet.
 */
package app.floating.button

import app.download.TaskItem
import app.floating.model.HistoryItem
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatusData
import com.synerix.android.downloader.downloading.data.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class HistoryMappingCollector<T>(private val downstream: FlowCollector<List<HistoryItem>>) : FlowCollector<List<TaskItem>> {

    override suspend fun emit(value: List<TaskItem>) {
        val comparator = DateComparator()
        downstream.emit(
            value
                .sortedWith(comparator)
                .take(8)
                .map { taskItem ->
                    val loadingState = taskItem.loadingState()
                    val parseInfo = taskItem.parseInfo
                    val downloadTask = taskItem.downloadTask
                    HistoryItem(
                        link = parseInfo.sourceLink,
                        downloadTask = downloadTask,
                        // Only items without a download task carry a parse status
                        parseData = if (downloadTask == null) {
                            ParseStatusData(
                                url = parseInfo.sourceLink,
                                from = "",
                                status = when (loadingState) {
                                    LoadingState.UNKNOWN, LoadingState.PARSING -> ParseState.PARSE_START
                                    LoadingState.PARSE_FAILED -> ParseState.PARSE_FAILED
                                    LoadingState.PARSE_SUCCESS -> ParseState.PARSE_SUCCESS
                                    // Every download-phase state, including success, failure and a
                                    // deleted local file, is reported as DOWNLOAD_START.
                                    LoadingState.DOWNLOADING, LoadingState.DOWNLOAD_PAUSED,
                                    LoadingState.DOWNLOAD_SUCCESS, LoadingState.DOWNLOAD_FAILED,
                                    LoadingState.LOCAL_FILE_DELETED -> ParseState.DOWNLOAD_START
                                },
                            )
                        } else {
                            null
                        },
                    )
                },
        )
    }
}
