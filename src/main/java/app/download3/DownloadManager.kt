/*
 * Keeps the app's in-memory list of download tasks and the Room rows behind them in step, and
 * starts, pauses, retries and deletes their downloads. A start is checked in startTask, persisted,
 * and handed to runTask, which names each missing file and passes each link to the shared
 * DownloadMedia3 runner. Every change to the list is published on replaying shared flows, which
 * the screens collect through the alias properties at the bottom. The task list, the database
 * DAOs, the runner and the two IO scopes are singletons shared by all callers.
 */
package app.download3

import analytics.report.reportDownloadStart
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.text.TextUtils
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.MetadataRetriever
import app.download.EventAgent
import app.download4.DownloadTask
import app.download4.TaskSource
import app.batchdownload.DownloadSource
import app.instagram.pattern.InstagramLinkParser
import app.network2.NetworkStatusMonitor
import app.purchase.LinkInfoDao
import app.purchase.MediaInfo
import app.purchase.MediaInfoDao
import app.purchase.ParseInfoDao
import java.util.UUID
import app.util.mustEmit
import app.utils.MiscUtils
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import com.synerix.android.downloads.db.MediaInfoDatabase2
import java.io.File
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import logging.AppLogger
import media.files.FileUtils
import media.files.MediaStoreInserter

object DownloadManager {

    var lastSyncTime = 0L
    var loggingEnabled = false
    /**
     * Created eagerly and separate from ioScope; the SupervisorJob keeps one failed child from
     * cancelling its siblings.
     */
    private val flowScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Opened lazily from the application context, so the first DAO access pays for opening the
     * database.
     */
    @get:JvmName("database") val database: MediaInfoDatabase2 by lazy {
        MediaInfoDatabase2.getInstance(AppContextHolder.getAppContext())
    }
    @get:JvmName("mediaInfoDao") val mediaInfoDao: MediaInfoDao by lazy {
        getDatabase().mediaInfoDao()
    }
    @get:JvmName("linkInfoDao") val linkInfoDao: LinkInfoDao by lazy {
        getDatabase().linkInfoDao()
    }
    /**
     * Emits the position of each task-list emission, counted per collector from 0; because
     * taskListFlow replays one list, a new collector's first value is the cached list at index 0.
     */
    val downloadSequenceFlow: Flow<Int> by lazy {
        taskListFlow.withIndex().map { it.index }
    }
    /**
     * Copy-on-write, so collectors and loops can iterate it while other threads add or remove
     * tasks without a concurrent-modification error.
     */
    val tasks = CopyOnWriteArrayList<DownloadTask>()

    /**
     * Each shared flow replays its latest value to late collectors; removeTasks clears that cache
     * when it still holds a removed task.
     */
    val addedTasksFlow = MutableSharedFlow<DownloadTask?>(replay = 1)
    val addedTasksState = addedTasksFlow.asSharedFlow()
    val activeTaskFlow = MutableStateFlow<DownloadTask?>(null)
    val activeTaskState = activeTaskFlow.asStateFlow()
    val updateFlow = MutableStateFlow<DownloadTask?>(null)
    val updateState = updateFlow.asStateFlow()
    val removedTasksFlow = MutableSharedFlow<DownloadTask?>(replay = 1)
    val removedTasksState = removedTasksFlow.asSharedFlow()
    val finishedTasksFlow = MutableSharedFlow<ArrayList<DownloadTask>>(replay = 1)
    val finishedTasksState = finishedTasksFlow.asSharedFlow()
    val taskListFlow = MutableSharedFlow<List<DownloadTask>>(replay = 1)
    val taskListState = taskListFlow.asSharedFlow()
    val loggingFlow = MutableStateFlow(false)
    val loggingState = loggingFlow.asStateFlow()

    private val ioScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    val taskRunner: DownloadMedia3 by lazy {
        DownloadMedia3(AppContextHolder.getAppContext())
    }
    /**
     * Newest update first, then newest creation first; refreshTaskList sorts with it.
     */
    val taskOrder = TaskOrderComparator(TaskTimeComparator())

    class TaskTimeComparator : Comparator<DownloadTask> {
        override fun compare(o1: DownloadTask, o2: DownloadTask): Int {
            // The arguments are swapped so larger timestamps sort first: updateTimestamp 200 comes
            // before 100.
            return compareValues(o2.mediaInfo.updateTimestamp, o1.mediaInfo.updateTimestamp)
        }
    }

    class TaskOrderComparator(private val timeComparator: TaskTimeComparator) : Comparator<DownloadTask> {
        override fun compare(o1: DownloadTask, o2: DownloadTask): Int {
            val first = timeComparator.compare(o1, o2)
            if (first != 0) {
                return first
            }
            // Used only when update times are equal, and also descending, so a task created at 50
            // precedes one created at 40.
            return compareValues(o2.mediaInfo.timestamp, o1.mediaInfo.timestamp)
        }
    }

    /**
     * Retries only while a network is up, and only tasks that failed or are still pending or
     * downloading; finished and paused tasks are skipped.
     */
    fun retryTasks(selectedTasks: List<DownloadTask>?) {
        selectedTasks ?: return
        if (selectedTasks.isEmpty()) {
            return
        }
        if (!NetworkStatusMonitor.isConnected.value) {
            return
        }
        val ongoingTasks = ArrayList<DownloadTask>()
        for (task in selectedTasks) {
            val status = task.downloadStatus
            if (status == DownloadStatus.FAIL || status == DownloadStatus.DOWNLOADING || status == DownloadStatus.PENDING) {
                ongoingTasks.add(task)
            }
        }
        for (task in ongoingTasks) {
            // isUserAction is false, so the tasks are not re-added to the list and no
            // first-download analytics are sent.
            startTask(task, TaskSource.RETRY, false)
        }
    }

    fun addTask(taskVO: DownloadTask) {
        val list = tasks
        if (!list.contains(taskVO)) {
            // New tasks go to the front; a task already in the list stays where it is, but its
            // added event and row updates still happen.
            list.add(0, taskVO)
        }
        mustEmit(addedTasksFlow, taskVO)
        val linkInfos = taskVO.linkInfoList
        for (link in linkInfos) {
            // Each link row and then the media row are written synchronously on the calling
            // thread.
            getLinkInfoDao().update(link)
        }
        val database = getDatabase()
        val info = taskVO.mediaInfo ?: return
        database.mediaInfoDao().update(info)
    }

    /**
     * verifyTaskFiles never turns a false flag back to true, so this emits only when a task goes
     * from available to unavailable.
     */
    fun refreshTask(taskVO: DownloadTask): Boolean {
        val wasAvailable = taskVO.verifyAvailable
        val available = verifyTaskFiles(taskVO)
        if (wasAvailable != available) {
            mustEmit(removedTasksFlow, taskVO)
        }
        return available
    }

    fun delete(task: DownloadTask?, deleteFile: Boolean) {
        task ?: return
        val info = task.mediaInfo
        getMediaInfoDao().delete(info)
        // A task with no links in memory falls back to the link rows stored under its media
        // source.
        val links = if (task.linkInfoList.isEmpty()) {
            getLinkInfoDao().getBySource(info.source)
        } else {
            task.linkInfoList
        }
        if (links.isNotEmpty()) {
            if (deleteFile) {
                val capturedLinks = links
                // Files are deleted on the IO scope while the rows below are deleted at once; a
                // file that fails to delete is logged and the loop moves on.
                getScope().launch {
                    for (link in capturedLinks) {
                        try {
                            val appContext = AppContextHolder.getAppContext()
                            val path = link.getLocalFilePath()
                            FileUtils.deleteFile(appContext, path)
                        } catch (t: Exception) {
                            t.printStackTrace()
                        }
                    }
                }
            }
            getLinkInfoDao().delete(links)
        }
        // Removal from the list happens last, after the media and link rows are gone.
        removeTasks(arrayListOf(task))
    }

    fun deleteLinkInfoList(
        mediaInfo: MediaInfo,
        linkInfoList: List<LinkInfo>,
        deleteFile: Boolean
    ) {
        // File removal runs in the background; the row deletion and the in-memory updates below do
        // not wait for it.
        getScope().launch {
            if (!deleteFile) {
                return@launch
            }
            for (info in linkInfoList) {
                val appContext = AppContextHolder.getAppContext()
                val path = info.getLocalFilePath()
                FileUtils.deleteFile(appContext, path)
            }
        }
        getLinkInfoDao().delete(linkInfoList)
        val remaining = getLinkInfoDao().getBySource(mediaInfo.source)
        // When exactly one link remains, the media row takes that link's type and is written back;
        // with zero or several links it is left as it was.
        if (remaining.size == 1) {
            mediaInfo.type = remaining.first().getType()
            getMediaInfoDao().insert(mediaInfo)
        }
        // Drops the deleted links from any in-memory task that still holds them, so the task list
        // matches the database.
        for (link in linkInfoList) {
            for (task in tasks) {
                if (task.linkInfoList.contains(link)) {
                    task.linkInfoList.remove(link)
                }
            }
        }
    }

    fun removeTasks(selectedTasks: ArrayList<DownloadTask>) {
        tasks.removeAll(selectedTasks.toSet())
        for (task in selectedTasks) {
            // A late collector would otherwise get a task that is no longer in the list from the
            // replay cache.
            if (addedTasksFlow.replayCache.lastOrNull() == task) {
                mustEmit(addedTasksFlow, null)
            }
            if (removedTasksFlow.replayCache.lastOrNull() == task) {
                mustEmit(removedTasksFlow, null)
            }
            // Cancels the runner's work for the task with false, where pauseTask passes true.
            taskRunner.cancelTasks(task, false)
        }
        mustEmit(finishedTasksFlow, selectedTasks)
        // Finished tasks are announced first, then the re-sorted list is published.
        refreshTaskList()
    }

    fun refreshTaskList() {
        val list = tasks
        // Sorts a snapshot and refills the same list instance, so anyone holding tasks sees the
        // new order.
        val sorted = list.sortedWith(taskOrder)
        list.clear()
        list.addAll(sorted)
        // The live copy-on-write list itself is emitted, so a collector holding it sees later
        // additions and removals.
        mustEmit(taskListFlow, list)
        getDownloadLogger().a { "refreshTaskList" }
    }

    fun getDatabase(): MediaInfoDatabase2 {
        return database
    }

    fun getDownloadLogger(): AppLogger.EventBusImpl {
        val logger = AppLogger
        // Writes an info line on every call, including every log call made through it.
        logger.i("downloadLogger")
        return logger
    }

    fun getLinkInfoDao(): LinkInfoDao {
        return linkInfoDao
    }

    fun getMediaInfoDao(): MediaInfoDao {
        return mediaInfoDao
    }

    fun getScope(): CoroutineScope {
        return ioScope
    }

    /**
     * Once verifyAvailable is false it stays false, because the file checks are skipped and the
     * flag is not rewritten.
     */
    fun verifyTaskFiles(task: DownloadTask): Boolean {
        val original = task.verifyAvailable
        if (!original) {
            return false
        }
        val status = task.downloadStatus
        val type = task.mediaInfo.type
        // An audio task needs SUCCESS and an existing audio URI on its first link; a task with no
        // links passes null to fileExists.
        val isAvailable = if (type == "audio") {
            if (status == DownloadStatus.SUCCESS) {
                val appContext = AppContextHolder.getAppContext()
                val first = task.linkInfoList.getOrNull(0)
                FileUtils.fileExists(appContext, first?.getAudioUri())
            } else {
                false
            }
        } else {
            // Other types need SUCCESS and at least one existing local file; the scan stops at the
            // first one found.
            val success = status == DownloadStatus.SUCCESS
            var hasFile = false
            val iterator = task.linkInfoList.iterator()
            while (iterator.hasNext()) {
                val link = iterator.next()
                val appContext = AppContextHolder.getAppContext()
                val path = link.getLocalFilePath()
                if (FileUtils.fileExists(appContext, path)) {
                    hasFile = true
                    break
                }
            }
            success && hasFile
        }
        // Written only when the flag was true before, which is the only path that reaches this
        // line.
        task.verifyAvailable = isAvailable
        if (!isAvailable) {
            getDownloadLogger().a { "verifyTaskFiles: files missing for $task" }
        }
        return isAvailable
    }

    fun pauseTask(task: DownloadTask?) {
        task ?: return
        // Tasks at or above this retry count are left untouched here and in retryTask.
        if (task.retryCount >= 100) {
            return
        }
        getDownloadLogger().a { "pauseTask: $task" }
        val links = task.linkInfoList
        for (link in links) {
            // Every link is marked paused and saved before the runner is cancelled, so the stored
            // state is paused even if cancelling fails.
            link.setEndCause(DownloadStatus.PAUSED.position)
        }
        val savedLinks = task.linkInfoList
        for (link in savedLinks) {
            getLinkInfoDao().insert(link)
        }
        taskRunner.cancelTasks(task, true)
        task.updateStatus()
        updateTaskInList(task)
        mustEmit(removedTasksFlow, task)
    }

    /**
     * Keeps the current offset (restart is false) and sends no analytics (save is false); the
     * source stored in fileName by the last run is reused, or RETRY when none.
     */
    fun retryTask(task: DownloadTask?) {
        task ?: return
        if (task.retryCount >= 100) {
            return
        }
        getDownloadLogger().a { "retryTask: $task" }
        val mediaInfo = task.mediaInfo
        val fileName = task.fileName
        val source = fileName ?: TaskSource.RETRY.toString()
        runTask(task, mediaInfo.username, false, source, save = false)
    }

    fun startTask(taskVO: DownloadTask, parseFrom: TaskSource, isUserAction: Boolean) {
        getDownloadLogger().a { "startTask: $taskVO, isUserAction=$isUserAction" }
        val mediaInfo = taskVO.mediaInfo
        // A task needs a non-empty media source and at least one link, and every link needs a URL;
        // an invalid task is logged and dropped.
        val invalid = if (mediaInfo.source.length == 0 || taskVO.linkInfoList.isEmpty()) {
            true
        } else {
            taskVO.linkInfoList.any { it.getUrl().length == 0 }
        }
        if (invalid) {
            getDownloadLogger().a { "startTask: invalid task $taskVO, isUserAction=$isUserAction" }
            return
        }
        if (isUserAction) {
            addTask(taskVO)
        }
        // The media row is written on the IO scope, so runTask may start before the insert
        // finishes.
        getScope().launch {
            getMediaInfoDao().insert(taskVO.mediaInfo)
        }
        // restart is true, so the download offset is reset; analytics are saved only for user
        // actions.
        runTask(taskVO, mediaInfo.username, true, parseFrom.toString(), isUserAction)
    }

    /**
     * Checks the task again because retryTask calls it directly without going through startTask.
     */
    fun runTask(
        task: DownloadTask,
        groupId: String?,
        restart: Boolean,
        source: String?,
        save: Boolean
    ) {
        val downloadLogger = getDownloadLogger()
        downloadLogger.a { "runTask: $task, save=$save" }
        val mediaInfo = task.mediaInfo
        val invalidLinks = if (task.linkInfoList.isEmpty()) {
            true
        } else {
            task.linkInfoList.any { it.getUrl().length == 0 }
        }
        if (mediaInfo.source.length == 0 || invalidLinks) {
            getDownloadLogger().a { "runTask: invalid task $task, save=$save" }
            return
        }
        SystemClock.elapsedRealtime()
        // The run's source string is kept in fileName; retryTask reads it back from there.
        task.fileName = source
        task.startTime = SystemClock.elapsedRealtime()
        // Each run gets a new random id, passed both to the runner and to the start report.
        task.localUri = UUID.randomUUID().toString()
        if (save) {
            val firstDownload = mediaInfo.downloadRecord
            val downloadFrom = mediaInfo.from
            // The trigger event is sent once per media item; downloadRecord moves from 0 to 1 so
            // later saved runs skip it.
            if (firstDownload == 0) {
                mediaInfo.downloadRecord = 1
                val params = Bundle()
                val type1 = mediaInfo.type
                val typeString = if (type1 == "video") {
                    "video"
                } else if (type1 == "audio") {
                    "audio"
                } else {
                    "picture"
                }
                params.putString("type", typeString)
                // Maps the numeric origin to its event label; any value outside 0 to 16 is
                // reported as unknown.
                val fromString = when (downloadFrom) {
                    0 -> "link_share"
                    1 -> "link_fcm"
                    2 -> "link_copy"
                    3 -> "link_modify"
                    4 -> "web_copy"
                    5 -> "web"
                    6 -> "batch_post"
                    7 -> "batch_story"
                    8 -> "batch_explore"
                    9 -> "batch_like"
                    10 -> "batch_collection"
                    11 -> "trending"
                    12 -> "extract"
                    13 -> "photo_enhance"
                    14 -> "video_enhance"
                    15 -> "floating"
                    16 -> "event"
                    else -> "unknown"
                }
                params.putString("from", fromString)
                params.putString("star", "Hour:" + Calendar.getInstance().get(11))
                // Link-based sources also report the link kind and free external storage
                if (downloadFrom == 0 ||
                    downloadFrom == 2 ||
                    downloadFrom == 3 ||
                    downloadFrom == 4 ||
                    downloadFrom == 15
                ) {
                    val instaType = InstagramLinkParser.detectLinkType(mediaInfo.source)
                    params.putString("species", instaType)
                    // Free external storage in bytes, or null when storage is not mounted or the
                    // query throws.
                    val availableBytes = runCatching {
                        if ("mounted" == Environment.getExternalStorageState()) {
                            val statfs = StatFs(Environment.getExternalStorageDirectory().path)
                            val availableBlocks = statfs.availableBlocksLong
                            statfs.blockSizeLong * availableBlocks
                        } else {
                            null
                        }
                    }.getOrNull()
                    val result = runCatching {
                        ((availableBytes ?: -1L) / 1.073741824E9).toInt().toString()
                    }
                    params.putString("availableStorageGB", result.getOrDefault("unknown"))
                }
                if (task.fileSize != 0L) {
                    val stay = ((SystemClock.elapsedRealtime() - task.fileSize) / 1000).toString() + "s"
                    params.putString("index", stay)
                }
                EventAgent.logEvent("ins_download_trigger", params)
            }
            // Reported on every saved run, not only the first.
            reportDownloadStart(false, task.toAnalyticsEvent(), null, mediaInfo.type, task.localUri)
        }
        if (restart) {
            task.currentOffset = 0
        }

        val downloader = taskRunner
        val callback = object {}
        // One listener, built around the task, is shared by all of the task's links.
        val listener = TaskHandler(task, TaskResultHandler(callback, task))
        for (link in task.linkInfoList) {
            val localFilePath = link.getLocalFilePath()
            // A link whose local file already exists is marked SUCCESS and not downloaded again.
            if (!FileUtils.fileExists(downloader.context, localFilePath)) {
                var fileName = link.getFileName()
                if (fileName != null) {
                    // A stored name is only reused while no local file path has been assigned
                    if (localFilePath != null && localFilePath.length != 0 || fileName.length <= 0) {
                        fileName = null
                    }
                }
                if (fileName == null) {
                    val url = link.getUrl()
                    val type = link.getType()
                    // The extension is taken from the URL's last path segment after its first dot:
                    // "photo.jpg" gives "jpg", and a segment with no dot gives an empty string.
                    var namePart = Uri.parse(url).lastPathSegment
                    if (namePart != null) {
                        try {
                            if (!TextUtils.isEmpty(namePart)) {
                                val firstDot = namePart.indexOf(".")
                                val firstSlash = namePart.indexOf(File.separator)
                                namePart = if (firstDot != -1 && firstSlash < firstDot) {
                                    namePart.substring(firstDot + 1)
                                } else {
                                    ""
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            namePart = ""
                        }

                        var extension = namePart
                        // An empty or unknown extension falls back by link type: mp4 for video,
                        // mp3 for audio, jpg for everything else.
                        if (extension.length == 0 || !MediaStoreInserter.MIME_TYPES.keys.contains(extension)) {
                            AppLogger.a { "unsupported extension: $extension" }
                            extension = if (type == "video") {
                                "mp4"
                            } else if (type == "audio") {
                                "mp3"
                            } else {
                                "jpg"
                            }
                        }

                        val id = UUID.randomUUID().toString()
                        val pattern = Pattern.compile("-")
                        // The 36-character UUID loses its four hyphens, leaving 32 characters
                        // before the extension.
                        val compactId = pattern.matcher(id).replaceAll("")
                        fileName = "$compactId.$extension"
                        if (groupId != null && groupId.length > 0) {
                            // With a group id such as "user" the name becomes "user_<32
                            // chars>.jpg"; a null or empty group id leaves it unprefixed.
                            fileName = "${groupId}_$fileName"
                        }
                    }
                }

                if (fileName != null && fileName.length > 0) {
                    // The link is marked downloading before the runner gets it; a link with no
                    // usable name is marked failed and is not started.
                    link.setEndCause(DownloadStatus.DOWNLOADING.position)
                    downloader.startDownload(link, task.localUri, listener, fileName, groupId ?: "", mediaInfo.downloadHeader)
                } else {
                    link.setEndCause(DownloadStatus.FAIL.position)
                }
            } else {
                link.setEndCause(DownloadStatus.SUCCESS.position)
            }
        }

        // The task's overall status is recomputed from the link states set above before the list
        // and collectors see it.
        task.updateStatus()
        updateTaskInList(task)
        mustEmit(removedTasksFlow, task)
        task.updateStatus()
        updateTaskInList(task)
        mustEmit(removedTasksFlow, task)
    }

    fun updateTaskInList(task: DownloadTask) {
        // Replaces the equal element with this instance, so the list holds the object just
        // updated; a task not in the list is ignored, and any error is swallowed.
        runCatching {
            val index = tasks.indexOf(task)
            if (index != -1) {
                tasks[index] = task
            }
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun hasAudioTrack(destFile: File): Boolean {
        val context = AppContextHolder.getAppContext()
        val mediaItem = MediaItem.fromUri(Uri.fromFile(destFile))
        // get() blocks the calling thread until the metadata is read and throws if retrieval fails
        // or is interrupted.
        val trackGroups = MetadataRetriever.retrieveMetadata(context, mediaItem).get()
        val trackTypes = trackGroups.trackTypes
        val hasAudio = if (trackTypes.isEmpty()) {
            false
        } else {
            // Any audio track type makes this true; an empty track list gives false.
            trackTypes.any { it != null && it == C.TRACK_TYPE_AUDIO }
        }
        getDownloadLogger().d { "hasAudioTrack: $hasAudio" }
        return hasAudio
    }

    // Members read under other names by the app's start and the download screens.

    /** The scope that the app's download collectors and jobs run in. */
    fun scope(): CoroutineScope = getScope()

    @get:JvmName("downloadLogger")
    val downloadLogger: AppLogger.EventBusImpl
        get() = getDownloadLogger()

    /** The scope the link downloads launch in, created on first use. */
    @JvmField
    val lazyFlowScope: Lazy<CoroutineScope> = lazy { flowScope }

    /** The parse_info DAO of the download database. */
    val downloadStore: Lazy<ParseInfoDao> = lazy { database.parseInfoDao() }

    /** A task whose status or progress changed; the app persists it (OnTaskState). */
    val taskState: StateFlow<DownloadTask?>
        get() = updateState

    /** The task being started; the app persists it (OnTaskEvent). */
    val taskEvents: StateFlow<DownloadTask?>
        get() = activeTaskState

    /** Tasks added to the list. */
    val progressEvents: SharedFlow<DownloadTask?>
        get() = addedTasksState

    /** The whole task list after each change. */
    val queueState: SharedFlow<List<DownloadTask>>
        get() = taskListState

    /** Whether a network is up. */
    val networkState: StateFlow<Boolean>
        get() = NetworkStatusMonitor.isConnected

    /** Whether the download log is switched on. */
    val storageState: StateFlow<Boolean>
        get() = loggingState

    /** Tasks that were removed or finished. */
    val completeEvents: SharedFlow<ArrayList<DownloadTask>>
        get() = finishedTasksState

    /** The task list after each change, as the download list collects it. */
    val taskStateUpdate: SharedFlow<List<DownloadTask>>
        get() = taskListState

    val taskList: SharedFlow<List<DownloadTask>>
        get() = taskListState

    /** Starts a task for a screen that names its source as a DownloadSource. */
    fun startDownload(task: DownloadTask, source: DownloadSource, isUserAction: Boolean) {
        // Matches the enum constant by name; a source with no TaskSource of the same name starts
        // as UNKNOWN.
        val taskSource = TaskSource.entries.firstOrNull { it.name == source.name } ?: TaskSource.UNKNOWN
        startTask(task, taskSource, isUserAction)
    }

    /** Whether the task's downloaded files are still there (see verifyTaskFiles). */
    fun isFileExists(task: DownloadTask): Boolean = verifyTaskFiles(task)

    @JvmStatic
    fun deleteTask(task: DownloadTask?, deleteFiles: Boolean) {
        // Deletes on the calling thread, unlike the list overload, which deletes on the IO scope.
        delete(task, deleteFiles)
    }

    /** Deletes several tasks, their rows in one transaction and their files when asked. */
    @JvmStatic
    fun deleteTask(taskList: List<DownloadTask>, deleteFiles: Boolean) {
        // Copies the list first, so later changes to the caller's list do not affect the deletion.
        val list = ArrayList(taskList)
        getScope().launch {
            DeleteLambda(list, deleteFiles).invoke()
        }
    }
}
