/*
 * Implements the downloader service interface by converting the task manager's list of TaskItem
 * into a StateFlow of LoadingTask, sorted newest first. Converted tasks are cached per key in
 * taskMap, which each source emission prunes and updates before the sorted list is emitted. On
 * creation the service also listens to the settings event flow and shows a parse-failed prompt for
 * failed retries. User actions such as pause, resume, retry, delete, copy link and feedback are
 * forwarded to TaskManager, DownloadManager, the clipboard and dialogs.
 */
package app.ui.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import app.dialog.SurveyFeedbackDialog
import app.download.AppUtil
import app.download.ClipboardUtil
import app.download.EventAgent
import app.download3.DownloadManager
import app.download4.TaskSource
import app.init2.AppScopeHolder
import app.parse.DownloaderSettings
import app.social.links.SocialAppData
import app.social.links.SocialAppRegistry
import app.toast.ToastHelper
import app.ui.dialogs.ParseState
import app.ui.dialogs.ParseStatusData
import app.utils.MiscUtils
import app.core.ThrottleUtils
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloader.downloading.IDownloaderService
import com.synerix.android.downloader.downloading.data.LoadingState
import com.synerix.android.downloader.downloading.data.LoadingTask
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.LanguageOptions as LocaleHelper
import mapping.TaskItemMapper
import app.download.TaskItem

class DownloadService : IDownloaderService {

    /**
     * Cache of converted tasks keyed by TaskItem.key(). It is declared before taskFlow so that it
     * already exists when the eager collection starts reading it.
     */
    private val taskMap = mutableMapOf<String, LoadingTask>()

    init {
        // This collection lasts as long as the app scope, and every settings event passes through
        // RetryEmitter.
        AppScopeHolder.appScope.launch {
            DownloaderSettings.eventFlow.collect(RetryEmitter(this@DownloadService))
        }
    }

    /**
     * Collection starts eagerly on an IO scope with an empty list as the initial value, so
     * getLoadingTaskFlow has a value before the first source emission.
     */
    private val taskFlow: StateFlow<List<LoadingTask>> = TaskListFlow(
        TaskManager.taskFlow,
        this@DownloadService
    ).stateIn(
        CoroutineScope(Dispatchers.IO),
        SharingStarted.Eagerly, listOf()
    )

    /**
     * Each collection wraps the collector in its own TaskListCollector, but all of them share the
     * same source and the same service taskMap.
     */
    private class TaskListFlow(
        private val source: StateFlow<List<TaskItem>>,
        private val service: DownloadService
    ) : Flow<List<LoadingTask>> {

        override suspend fun collect(collector: FlowCollector<List<LoadingTask>>) {
            val taskFlowCollector = TaskListCollector(collector, service)
            source.collect(taskFlowCollector)
        }
    }

    private class TaskListCollector(
        private val collector: FlowCollector<List<LoadingTask>>,
        private val service: DownloadService
    ) : FlowCollector<List<TaskItem>> {

        /**
         * Drops cache entries whose keys left the list, then maps each item. A new key is
         * converted fresh. A known key below DOWNLOADING only copies its new state into the cached
         * task. Otherwise the task is rebuilt from downloadTask, or the cached task is kept when
         * downloadTask is null. For example, a cached task whose item moves back to a pre-download
         * state keeps every field except loadingState.
         */
        override suspend fun emit(value: List<TaskItem>) {
            val taskMap = service.taskMap
            val ids = value.map { it.key() }.toSet()
            // The keys are copied to a list first so that removing entries does not change the map
            // while it is being iterated.
            taskMap.keys
                .toList()
                .filter { it !in ids }
                .forEach { taskMap.remove(it) }
            val tasks = value.map { info ->
                val key = info.key()
                if (taskMap.containsKey(key)) {
                    val task = taskMap[key]!!
                    // This compares the numeric value of LoadingState, so the branch depends on
                    // DOWNLOADING's position in that ordering.
                    val status = info.loadingState().value < LoadingState.DOWNLOADING.value
                    taskMap[key] = if (status) {
                        val loadingState = info.loadingState()
                        task.copy(loadingState = loadingState)
                    } else {
                        val downloadTask = info.downloadTask
                        if (downloadTask != null) {
                            TaskManager.logger.log { downloadTask.toString() }
                            TaskItemMapper.toLoadingTask(downloadTask)
                        } else {
                            val lazyMessage = "DownloaderService::update task null"
                            TaskManager.logger.log { lazyMessage }
                            task
                        }
                    }
                } else {
                    taskMap[key] = TaskItemMapper.toLoadingTask(info)
                }
                // The map is re-read so that both branches return the value they just stored.
                taskMap[key]!!
            }
                .sortedWith(TaskCreateTimeComparator())
            collector.emit(tasks)
        }
    }

    class TaskCreateTimeComparator : Comparator<LoadingTask> {

        override fun compare(o1: LoadingTask, o2: LoadingTask): Int {
            // The arguments are reversed to give descending createTime, so times 100 and 200 sort
            // as 200, 100.
            return o2.createTime.compareTo(o1.createTime)
        }
    }

    private class RetryEmitter(
        private val service: DownloadService
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every event must be null or a ParseStatusData, because the cast throws otherwise.
            // Only a failed parse whose source is RETRY shows the prompt.
            val data = value as ParseStatusData?
            if (data != null && data.from == TaskSource.RETRY.toString() && data.status == ParseState.PARSE_FAILED) {
                withContext(Dispatchers.Main) {
                    // Shows the failure prompt on the main thread.
                    ParseFailedDialogTask(service, data).run()
                }
            }
        }
    }

    override fun contextWrapper(baseContext: Context): Context {
        // Every service context is wrapped with the app's language settings.
        return LocaleHelper.wrapContext(baseContext)
    }

    override fun getLoadingTaskFlow(): StateFlow<List<LoadingTask>?> {
        return taskFlow
    }

    override fun guideSocialAppList(): List<SocialAppData> {
        return emptyList()
    }

    override fun onActivityCreate(activity: ComponentActivity) {

    }

    override fun logEvent(event: String, vararg params: Pair<String, Any>) {
        EventAgent.logEvent(event, bundleOf(*params))
    }

    override fun showEmptyGuide(): Boolean = false

    /**
     * On gaining focus, reads a clipboard URL. Only text that DownloaderSettings accepts as valid
     * is stored as clipboardUrl and handed on; a null clip passes null to isValidUrl.
     */
    override fun onWindowFocusChanged(context: Context, hasFocus: Boolean) {
        if (hasFocus) {
            val clipText = ClipboardUtil.readClipboardUrl(context)
            val text = clipText?.toString()
            if (DownloaderSettings.isValidUrl(text)) {
                DownloaderSettings.clipboardUrl = text
                DownloaderSettings.handleClipboardUrl(context)
            }
        }
    }

    override fun onClickHowToDownload(context: Context) {

    }

    override fun pause(task: LoadingTask) {
        TaskManager.pauseTask(task)
    }

    override fun pauseAll() {
        // Nothing happens when ThrottleUtils reports a fast click for the 500 ms LAST_CLICK check.
        if (!ThrottleUtils.isFastClick(500L, "LAST_CLICK")) {
            TaskManager.logger.log { "pauseAll" }
            // This reads TaskManager's raw snapshot rather than the converted taskFlow.
            // Downloading items without a downloadTask are skipped.
            val downloadingItems = TaskManager.taskFlow.value
                .filter { it.loadingState() == LoadingState.DOWNLOADING }
            TaskManager.logger.log { downloadingItems.toString() }
            for (item in downloadingItems) {
                val downloadTask = item.downloadTask
                if (downloadTask != null) {
                    DownloadManager.pauseTask(downloadTask)
                }
            }
        }
    }

    override fun resume(task: LoadingTask) {
        // Resuming does nothing while no current context is held.
        if (AppContextHolder.currentContext != null) {
            TaskManager.resumeTask(task)
        }
    }

    override fun resumeAll() {
        if (AppContextHolder.currentContext != null) {
            TaskManager.resumeAllTasks()
        }
    }

    override fun retry(task: LoadingTask) {
        TaskManager.retryTask(task)
    }

    override fun delete(taskList: List<LoadingTask?>) {
        // Deletion runs asynchronously on the app scope, so it can finish after this call returns.
        AppScopeHolder.appScope.launch {
            TaskManager.deleteTask(taskList)
        }
    }

    override fun copyLink(url: String) {
        val context = AppContextHolder.appContext
        // The clip label is the app_name string from the ads core library's resources.
        val label = AppContextHolder.appContext.getString(com.tradplus.ads.core.R.string.app_name)
        // Clipboard errors are only printed, so the toast still shows and the copied URL can still
        // be recorded.
        try {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val data = ClipData.newPlainText(label, url)
            manager.setPrimaryClip(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ToastHelper.showResText(R.string.copied_to_clipboard)
        // The URL is kept as copiedUrl only when the registry matches it to a downloadable social
        // app.
        if (SocialAppRegistry.isDownloadable(SocialAppRegistry.findAppByUrl(url))) {
            DownloaderSettings.copiedUrl = url
        }
    }

    override fun feedback(task: LoadingTask, view: View) {
        // Logs the report click, then shows the survey dialog with download-failure options.
        // FeedbackReportCallback receives the task and the view.
        val options = SurveyFeedbackDialog.surveyOptionsDownloadFail
        EventAgent.logEvent("download_success_click_report", null)
        AppUtil.showDialogFragment(
            SurveyFeedbackDialog(FeedbackReportCallback(task, view), options),
            view.context
        )
    }
}
