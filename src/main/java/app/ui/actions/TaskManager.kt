package app.ui.actions

import app.download3.ParseState
import app.download4.DownloadTask
import app.purchase.ParseInfo
import app.download.TaskItem
import com.synerix.android.downloader.downloading.data.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CopyOnWriteArrayList

class TaskManager {

    /**
     * Gives the combined flow an empty download list before the first real emission, so parse rows
     * can show without waiting for downloads.
     */
    private object XTasksInitialEmitter {
        suspend operator fun invoke(collector: FlowCollector<CopyOnWriteArrayList<DownloadTask>>) {
            val taskList = CopyOnWriteArrayList<DownloadTask>()
            collector.emit(taskList)
        }
    }

    /**
     * Starts with null, meaning no download is in progress yet.
     */
    private object XTasksEmptyEmitter {
        suspend operator fun invoke(collector: FlowCollector<DownloadTask?>) {
            collector.emit(null)
        }
    }

    private class ParseInfoMapFlow(
        private val flow: Flow<List<ParseInfo>>
    ) : Flow<List<TaskItem>> {
        override suspend fun collect(collector: FlowCollector<List<TaskItem>>) {
            flow.collect { parseInfoList ->
                logger().log { "parseInfoDao update-----${parseInfoList.size}" }

                // apply a transformer to map parseInfoList to taskItemList
                val taskItemList = parseInfoList
                    .filter {
                        // Rows that parsed successfully are left out here; those items come from
                        // the download list in XTasksCombineFunction, whose entries win on
                        // duplicate keys.
                        it.parseStatus != ParseState.PARSE_SUCCESS.position
                    }
                    // 1.使用List转换函数
                    .map { parseInfo ->
                        val taskTag = parseInfo.sourceLink

                        // Looked up by sourceLink but stored below under taskItem.key(), so a hit
                        // reuses the item's downloadTask and only refreshes parseInfo and prefix.
                        val existingTask = taskMap[taskTag]
                        val taskItem = if (existingTask != null) {
                            // Update parseInfo and prefix, keep existing downloadTask
                            existingTask.copy(
                                parseInfo = parseInfo,
                                prefix = parseInfo.parseStatus.toString()
                            )
                        } else {
                            // Create new TaskItem with parseInfo only
                            TaskItem(parseInfo = parseInfo)
                        }

                        // 1.2 Save to maintain prefix across updates
                        taskMap[taskItem.key()] = taskItem

                        // The prefix is the parse status as text, so a status change gives a
                        // different prefix even when the key stays the same.
                        taskItem
                    }
                // 1.3 suspend to emit taskItemList
                collector.emit(taskItemList)
            }
        }
    }

    private object XTasksCombineFunction {
        @Suppress("DuplicatedCode")
        suspend operator fun invoke(
            taskItemList: List<TaskItem>,
            downloadTaskList: CopyOnWriteArrayList<DownloadTask>,
            curDownloadingTaskVO: DownloadTask?
        ): List<TaskItem> {
            // 1. map downloadTaskList to taskItemList
            val taskItemMapList = downloadTaskList
                .filter {
                    // Download tasks whose mediaInfo.from equals 12 never become task items.
                    it.mediaInfo.from != 12
                }
                .map { downloadTaskVO ->
                    val taskTag = downloadTaskVO.mediaInfo.source

                    // Check if a TaskItem with the same taskTag already exists
                    val existingTask = taskMap[taskTag]

                    // Create a unique prefix for this item
                    val prefix =
                        "${downloadTaskVO.downloadStatus}|${downloadTaskVO.retryCount}|${downloadTaskVO.title}"

                    // A task with no earlier item gets a ParseInfo marked PARSE_SUCCESS, built
                    // from its own timestamp and source, so it has the same shape as parse-derived
                    // items.
                    val taskItem = if (existingTask != null) {
                        // Update existing task with new downloadTask and prefix
                        existingTask.copy(downloadTask = downloadTaskVO, prefix = prefix)
                    } else {
                        // Create new TaskItem with downloadTask
                        TaskItem(
                            parseInfo = ParseInfo(
                                parseStatus = ParseState.PARSE_SUCCESS.position,
                                timestamp = downloadTaskVO.mediaInfo.timestamp,
                                sourceLink = downloadTaskVO.mediaInfo.source
                            ),
                            downloadTask = downloadTaskVO
                        )
                    }

                    // Update the map
                    taskMap[taskTag] = taskItem

                    // The prefix joins status, retry count and title, e.g. "<status>|2|clip", so a
                    // retry or rename changes it.
                    taskItem
                }

            // 2. plus taskItemMapList and taskItemList to a new TaskItemList
            val mergedTaskItemList = taskItemMapList + taskItemList

            // 3. 去重：基于 key 去重，保留第一个出现的元素
            val uniqueTaskItemList = mergedTaskItemList.distinctBy { it.key() }

            // 4. return
            return uniqueTaskItemList
        }
    }

    private class DownloadingCountCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<List<TaskItem>> {

        override suspend fun emit(value: List<TaskItem>) {
            // An empty list emits 0.
            val downloadingCount = value
                .filter { it.loadingState() == LoadingState.DOWNLOADING }
                .size
            collector.emit(downloadingCount)
        }
    }

    private class FirstDownloadingStateCollector(
        private val collector: FlowCollector<DownloadTask?>
    ) : FlowCollector<List<TaskItem>> {

        override suspend fun emit(value: List<TaskItem>) {
            // Takes the first DOWNLOADING item in list order; emits null when none matches or that
            // item has no downloadTask.
            val downloadingState = value.firstOrNull {
                it.loadingState() == LoadingState.DOWNLOADING
            }?.downloadTask
            collector.emit(downloadingState)
        }
    }

    private class ActiveTaskFlow(private val stateFlow: StateFlow<List<TaskItem>>) :
        Flow<List<TaskItem>> {
        override suspend fun collect(collector: FlowCollector<List<TaskItem>>) {
            stateFlow.collect { value ->
                val loadingAndFailedXTasks = value.filter {
                    // Keeps parsing, paused, failed and in-progress items; only finished downloads
                    // and downloads whose local file is gone are dropped.
                    it.loadingState() != LoadingState.DOWNLOAD_SUCCESS && it.loadingState() != LoadingState.LOCAL_FILE_DELETED
                }
                logger().log { "loadingAndFailedXTasksFlow 更新: total=${loadingAndFailedXTasks.size}" }
                collector.emit(loadingAndFailedXTasks)
            }
        }
    }
}
