/*
 * Implements ItemRepository over AigcTaskDao, mapping loads and flows to pending, unfinished,
 * finished or all-task queries, with the suspend reads on the IO dispatcher. addItem writes each
 * SDK callback record to the database. For completed tasks it then launches a background download
 * of the result into filesDir/aigc_result when that file is missing or empty. It also reports
 * business success or failure through AigcBusinessTracker and EventAgent. Records that are not
 * AigcVideoTaskRecord are merged into the stored row via copyFrom.
 */
package app.aigc.cache

import app.aigc.AigcApiLogger
import app.aigc.task.AigcTaskDao
import app.aigc.task.AigcVideoTaskRecord
import app.download.EventAgent
import app.state5.ItemRepository
import app.aigc2.ResultCacheDownloader
import app.aigc2.ResultFileResolver
import com.android.now.aiservice.core.TaskStatus
import com.android.now.appcontext.AppContextHolder
import generation.MivoViaTaskRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * SDK 任务仓库实现：ai-service SDK 通过此接口读写本地任务数据库（[AigcTaskDao]）。
 */
class TaskDatabaseBridge(
    private val database: AigcTaskDao
) : ItemRepository {

    /**
     * 在 IO 线程从数据库加载待完成任务。
     */
    override suspend fun loadItems(): List<MivoViaTaskRecord> = withContext(Dispatchers.IO) {
        database.getPendingTasks()
    }

    override fun getItemsFlow(): Flow<List<MivoViaTaskRecord>> = database.observeUnfinishedTasks()
    override fun getSelectedItemsFlow(): Flow<List<MivoViaTaskRecord>> = database.observePendingTasks()
    override fun getFavoritesFlow(): Flow<List<MivoViaTaskRecord>> = database.observeFinishedTasks()

    /**
     * 新增或更新任务到数据库；本地找不到对应任务时直接返回。
     * 当状态为成功时，额外触发一次结果文件下载缓存。
     *
     * 同时负责业务数据追踪：
     * - **状态为成功**：取出保存的请求数据并上报业务成功数据
     * - **状态为失败、上传失败、超时或敏感内容**：上报失败数据，包含错误信息
     */
    override fun addItem(record: MivoViaTaskRecord) {
        AigcApiLogger.logResponse(
            "SDK任务回调",
            "taskId=${record.taskId}, status=${record.status}, localPath=${record.localPath}, coverUrl=${record.coverUrl}, genVideoUrl=${record.genVideoUrl}",
            debug = false
        )

        // AigcVideoTaskRecord instances are written as they are; other records are copied onto the
        // stored entity, and an unknown taskId returns before any caching or reporting.
        if (record is AigcVideoTaskRecord) {
            database.updateTask(record)
        } else {
            val task = database.getTaskById(record.taskId) ?: return
            task.copyFrom(record)  // 使用接口方法复制字段
            database.updateTask(task)
        }

        // 任务成功时，若结果文件尚未缓存到应用私有目录，则在后台下载。
        if (record.status == TaskStatus.COMPLETED.value) {
            // The generated video URL is preferred over the cover; when both are null nothing is
            // cached.
            val cachedUrl = record.genVideoUrl ?: record.coverUrl
            if (cachedUrl != null) {
                // mediaType 1 or 3 gives .mp4, any other type .jpg; e.g. task 42 with type 3 is
                // cached as aigc_42.mp4.
                val isVideo = record.mediaType == 1 || record.mediaType == 3
                val ext = if (isVideo) ".mp4" else ".jpg"
                val cacheDir = File(AppContextHolder.getAppContext().filesDir, "aigc_result")
                val fileName = "aigc_${record.taskId}$ext"
                val cacheFile = File(cacheDir, fileName)
                // A zero-length file counts as not cached and is downloaded again.
                if (!cacheFile.exists() || cacheFile.length() <= 0L) {
                    ResultFileResolver.scope.launch {
                        ResultCacheDownloader(cacheFile, cachedUrl, record).cacheResultOnCompletion()
                    }
                }
            }
        }

        // ==================== 业务数据追踪：SDK 回调上报 ====================

        when (record.status) {
            TaskStatus.COMPLETED.value -> {
                // 任务成功：取出缓存的请求数据，上报业务成功数据
                val request = AigcBusinessTracker.pendingRequests.remove(record.taskId)
                if (request != null) {
                    EventAgent.logEvent(
                        "ai_service_business_success",
                        AigcBusinessTracker.buildParamsBundle(request)
                    )
                }
            }
            // These four statuses count as failures; every other status is not reported.
            TaskStatus.FAILED.value,
            TaskStatus.UPLOAD_FAILED.value,
            TaskStatus.TIMEOUT.value,
            TaskStatus.SENSITIVE.value -> {
                // 任务失败：上报业务错误，包含错误信息
                AigcBusinessTracker.reportFailure(record.taskId, record.failReason)
            }
            // 其他状态：不上报
        }
    }

    /**
     * 从数据库中删除任务。
     */
    override fun removeItem(item: MivoViaTaskRecord) {
        // Same split as addItem: a non-entity record whose taskId is not stored deletes nothing.
        if (item is AigcVideoTaskRecord) {
            database.deleteTask(item)
        } else {
            database.getTaskById(item.taskId)?.let {
                it.copyFrom(item)  // 使用接口方法复制字段
                database.deleteTask(it)
            }
        }
    }

    /**
     * 在 IO 线程从数据库读取任务列表。
     */
    override suspend fun refreshItems(): List<MivoViaTaskRecord> = withContext(Dispatchers.IO) {
        // Returns every task regardless of status, unlike loadItems, which returns only pending
        // ones.
        database.getAllTasks()
    }
}
