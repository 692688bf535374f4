package app.ui.actions

import app.download3.ParseState
import app.download4.DownloadTask
import app.purchase.ParseInfo
import app.download.TaskItem
import com.synerix.android.downloader.downloading.data.LoadingState
import app.download3.DownloadManager
import app.download4.TaskSource
import app.init2.AppScopeHolder
import app.parse.DownloaderSettings
import com.synerix.android.downloader.downloading.data.LoadingTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import logging.AppLogger
import mapping.TaskItemMapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The downloading list: every link being parsed (from the parse records) and every download
 * task, one item per link, kept current as either side changes.
 */
object TaskManager {

    /** Items by key, so an item keeps its download task and prefix across updates. */
    private val taskMap = ConcurrentHashMap<String, TaskItem>()

    val logger: AppLogger.EventBusImpl
        get() = AppLogger.tag("TaskManager")

    fun logger(): AppLogger.EventBusImpl = logger

    /** All items, newest download tasks first, then links still parsing or failed to parse. */
    val taskFlow: StateFlow<List<TaskItem>> by lazy {
        combine(
            ParseInfoMapFlow(DownloadManager.getDatabase().parseInfoDao().observeAll()),
            DownloadManager.taskListState
                .map { CopyOnWriteArrayList(it) }
                .onStart { XTasksInitialEmitter(this) },
            DownloadManager.removedTasksState.onStart { XTasksEmptyEmitter(this) },
        ) { items, downloads, current -> XTasksCombineFunction(items, downloads, current) }
            .stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly, emptyList())
    }

    /** The items not yet done: parsing, downloading, paused or failed. */
    val queuedTasks: StateFlow<List<TaskItem>> by lazy {
        ActiveTaskFlow(taskFlow).stateIn(AppScopeHolder.appScope, SharingStarted.Eagerly, emptyList())
    }

    /** Same as [queuedTasks]. */
    val loadingList: StateFlow<List<TaskItem>> get() = queuedTasks

    /** The items not yet done, as rows of the downloading list. */
    val loadingItems: Flow<List<LoadingTask>> get() = queuedTasks.map { it.map(TaskItemMapper::toLoadingTask) }

    /** All items, as rows of the downloading list. */
    val taskList: Flow<List<LoadingTask>> get() = taskFlow.map { it.map(TaskItemMapper::toLoadingTask) }

    /** Same as [taskFlow]. */
    val records: StateFlow<List<TaskItem>> get() = taskFlow

    /** How many items are downloading now. */
    val downloadingCount: Flow<Int> get() = flow { taskFlow.collect(DownloadingCountCollector(this)) }

    /** The download task of the first item downloading now, or null. */
    val downloadingTask: Flow<DownloadTask?> get() = flow { taskFlow.collect(FirstDownloadingStateCollector(this)) }

    @JvmField
    val instance: TaskManager = this

    /** The download task of the item with this key (its link), or null. */
    fun findTaskInfo(taskId: String): DownloadTask? =
        taskFlow.value.firstOrNull { it.key() == taskId }?.downloadTask

    fun pauseTask(task: LoadingTask) {
        DownloadManager.pauseTask(findTaskInfo(task.taskId))
    }

    /** Goes on from where the download stopped. */
    fun resumeTask(task: LoadingTask) {
        DownloadManager.retryTask(findTaskInfo(task.taskId))
    }

    fun resumeAllTasks() {
        logger.log { "resumeAll: loadingListSize=${loadingList.value.size}" }
        loadingList.value
            .filter { it.loadingState() == LoadingState.DOWNLOAD_PAUSED }
            .forEach { DownloadManager.retryTask(it.downloadTask) }
    }

    /** A failed download is downloaded again; a link that failed to parse is parsed again. */
    fun retryTask(task: LoadingTask) {
        val downloadTask = findTaskInfo(task.taskId)
        if (downloadTask != null) {
            DownloadManager.retryTask(downloadTask)
        } else {
            DownloaderSettings.startParse(task.taskId, TaskSource.RETRY)
        }
    }

    /** Deletes the items: their download tasks with their files, or their parse records. */
    fun deleteTask(taskList: List<LoadingTask?>) {
        for (task in taskList) {
            task ?: continue
            deleteByUrl(task.taskId)
        }
    }

    /** Removes a link from the list: its download task with its files, or its parse record. */
    fun deleteByUrl(url: String) {
        val downloadTask = findTaskInfo(url)
        if (downloadTask != null) {
            DownloadManager.deleteTask(downloadTask, true)
        } else {
            DownloadManager.getDatabase().parseInfoDao().deleteBySourceLink(url)
        }
        taskMap.remove(url)
    }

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
