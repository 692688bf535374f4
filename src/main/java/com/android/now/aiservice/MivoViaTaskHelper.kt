/*
 * createTask takes a task through saveNew, upload and submit on an IO coroutine. It reports the
 * server's answer once on the main thread, and poll then queries the server until the task reaches
 * an end state. Every state change goes through updateStatus, which stores the record in the task
 * table and tells the status hook. Entries in generatingTasks are added when work starts. They are
 * removed on a failed start, in poll's finally, or on delete. estimatedMillis carries the server's
 * time estimate from submit to poll, where it turns elapsed time into progress.
 */
package com.android.now.aiservice

import aisdk.AiCoreConfig
import app.aigc.AigcRequestFactory
import app.aigc.cache.TaskDatabaseBridge
import app.aigc.task.AigcVideoTaskRecord
import app.aigc2.AesHelper
import com.android.now.aiservice.core.ImageUploadSanitizer
import com.android.now.aiservice.core.TaskStatus
import com.android.now.aiservice.core.isProcessingStatus
import com.android.now.aiservice.model.ExifInfo
import com.android.now.aiservice.model.QueryResult
import com.android.now.aiservice.model.SubmitResult
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import generation.GenerationMode
import generation.MivoViaTaskRecord
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivovia.service.ServiceLocator
import org.json.JSONObject
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import java.io.File
import java.util.UUID

/**
 * Runs the generation tasks: stores the new task, uploads its image (EXIF stripped), submits it to the AI server, then asks the server about it until it ends,
 * writing each new state to the task table. [generatingTasks] lists the tasks under way with
 * their progress.
 */
class MivoViaTaskHelper internal constructor(private val config: AiCoreConfig) {

    /**
     * SupervisorJob keeps one failing task from cancelling the scope or the other tasks. All
     * network and database work runs on Dispatchers.IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()
    /**
     * Lazy, so the database is opened on first use, which happens on the IO scope.
     */
    private val repository by lazy {
        TaskDatabaseBridge(AigcTaskDatabase.getInstance(AppContextHolder.get()).taskDao())
    }

    /**
     * The whole list is replaced on each change, so collectors get a new immutable list every
     * time.
     */
    private val _generatingTasks = MutableStateFlow<List<GeneratingTask>>(emptyList())
    val generatingTasks: StateFlow<List<GeneratingTask>> = _generatingTasks.asStateFlow()

    /**
     * Starts [record] as a task of [taskType]. [callback] is told once, on the main thread, whether
     * the server took the task (with the task and, on failure, the reason); the result itself
     * arrives later in the task table.
     */
    fun createTask(
        taskType: Int,
        record: MivoViaTaskRecord,
        callback: (Boolean, MivoViaTaskRecord?, String?) -> Unit,
    ) {
        // The type is set first so that submit sends it.
        record.taskType = taskType
        val generating = GeneratingTask(record.taskId)
        // An entry with the same taskId is replaced, so starting the same id again leaves one
        // entry.
        _generatingTasks.value = _generatingTasks.value.filter { it.taskId != record.taskId } + generating
        generating.job = scope.launch {
            // Set only after upload returns, so an upload failure can be told apart from a submit
            // failure.
            var uploaded = false
            val submitted = try {
                saveNew(record)
                upload(record)
                uploaded = true
                submit(record)
                true
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a deleted task stops without being marked failed.
                throw e
            } catch (e: Throwable) {
                // When the exception has no message, its class name is used instead, e.g.
                // IllegalStateException.
                val reason = e.message ?: e.javaClass.simpleName
                config.logHook.error(TAG, "createTask ${record.taskId} failed: $reason", e)
                record.failReason = reason
                // A failure before the upload finished, while the status still reads UPLOADING,
                // becomes UPLOAD_FAILED. A failure in submit becomes FAILED.
                if (!uploaded && record.status == TaskStatus.UPLOADING.value) {
                    updateStatus(record, TaskStatus.UPLOAD_FAILED.value)
                } else {
                    updateStatus(record, TaskStatus.FAILED.value)
                }
                removeGenerating(record.taskId)
                withContext(Dispatchers.Main) { callback(false, record, reason) }
                false
            }
            // Polling continues in the same coroutine after the callback, so cancelling job also
            // stops it.
            if (submitted) {
                withContext(Dispatchers.Main) { callback(true, record, null) }
                poll(record, generating)
            }
        }
    }

    /** As above, for callers that only want to know whether the server took the task. */
    fun createTask(taskType: Int, record: MivoViaTaskRecord, callback: (Boolean) -> Unit) {
        // The record and reason are dropped. The callback still runs on the main thread.
        createTask(taskType, record) { success: Boolean, _: MivoViaTaskRecord?, _: String? -> callback(success) }
    }

    /** Stops following [task] (it was deleted): its polling ends and it leaves [generatingTasks]. */
    fun deleteGeneratingProgress(task: MivoViaTaskRecord) {
        // Cancelling makes poll's delay throw, and poll's finally then cleans up. The removal here
        // also covers a task that was cancelled before polling began.
        _generatingTasks.value.firstOrNull { it.taskId == task.taskId }?.job?.cancel()
        removeGenerating(task.taskId)
    }

    /**
     * Called once the core is up: the tasks the server already has are followed again; those cut
     * off before the server took them end as failed, so that the user can retry them.
     */
    internal fun resumePendingTasks() {
        // Runs on the IO scope so that reading the store does not block init.
        scope.launch {
            // If the store fails to load, the error is logged and the list is treated as empty, so
            // startup goes on.
            val pending = runCatching { config.taskStore.pending() }.getOrElse {
                config.logHook.error(TAG, "load pending tasks failed", it)
                emptyList()
            }
            for (task in pending) {
                // A server id means submit succeeded, so the task can be polled again. A
                // processing status without a server id means the task was cut off before the
                // server took it.
                if (!task.genVideoID.isNullOrEmpty() && task.status.isProcessingStatus()) {
                    task.markRestored()
                    repository.addItem(task)
                    val generating = GeneratingTask(task.taskId)
                    _generatingTasks.value = _generatingTasks.value + generating
                    // poll first waits one interval, then checks the timeout against the original
                    // createTime. A task left long enough therefore times out on its first check.
                    generating.job = scope.launch { poll(task, generating) }
                } else if (task.status.isProcessingStatus()) {
                    task.failReason = "interrupted"
                    updateStatus(task, TaskStatus.FAILED.value)
                }
            }
        }
    }

    /**
     * The status is set to UPLOADING before anything else. Only video task records are saved to
     * taskStore, but the status hook hears about every task.
     */
    private fun saveNew(record: MivoViaTaskRecord) {
        record.status = TaskStatus.UPLOADING.value
        if (record is AigcVideoTaskRecord) {
            config.taskStore.save(record)
        }
        config.statusHook.onStatusChanged(record.taskId, record.status)
    }

    /** Uploads the start image (and the end image, if any); the task then names them by url. */
    private fun upload(record: MivoViaTaskRecord) {
        // Connectivity is checked before any file is touched, so an offline start fails at once
        // with "no network".
        if (!config.networkHook.isConnected()) throw IllegalStateException("no network")
        val start = record.startImgLocalPath
        // Null or blank paths are skipped, and that frame stays as it was.
        if (!start.isNullOrBlank()) record.startFrame = uploadFile(start)
        val end = record.endImgLocalPath
        if (!end.isNullOrBlank()) record.endFrame = uploadFile(end)
    }

    private fun uploadFile(path: String): String {
        // The tasks start from pictures; the picture goes up without its EXIF data (location...).
        val prepared = ImageUploadSanitizer.stripExifToTempFile(path)
        // If stripping gives no file, the original file is uploaded unchanged.
        val file = prepared ?: File(path)
        if (!file.isFile) throw IllegalStateException("file not found: $path")
        try {
            // Keeps the source extension. A name with no dot gets "jpg": "photo" goes up as a
            // random UUID plus ".jpg", and "a.png" as a UUID plus ".png".
            val ext = file.name.substringAfterLast('.', "jpg")
            val result = ServiceLocator.getServiceComponent().upload(file, "${UUID.randomUUID()}.$ext")
            // Success needs both code 200 and a non-blank fileKey. Anything else throws with the
            // server's code and msg.
            if (result.code != 200 || result.fileKey.isBlank()) {
                throw IllegalStateException("upload failed: ${result.code} ${result.msg}")
            }
            return result.fileKey
        } finally {
            // The stripped temporary copy is deleted whether or not the upload worked. The
            // original file is left alone here.
            if (prepared != null) prepared.delete()
        }
    }

    private fun submit(record: MivoViaTaskRecord) {
        // commonParams is read as ExifInfo to get the service mode and the watermark flag. Missing
        // or malformed JSON gives null, and the defaults below apply.
        val exif = runCatching { gson.fromJson(record.commonParams, ExifInfo::class.java) }.getOrNull()
        val body = JSONObject().apply {
            put("client_task_id", record.taskId)
            put("user_id", config.accountHook.userId())
            put("task_type", record.taskType)
            put("template_type", record.templateType.orEmpty())
            // Missing optional fields are sent with neutral values (empty string, 0, one
            // variation) rather than left out.
            put("template_id", record.templateId ?: 0L)
            put("template_unique_id", record.templateUniqueId.orEmpty())
            put("model_type", record.modelType.orEmpty())
            put("sub_model_type", record.subModelType.orEmpty())
            put("prompt", record.prompt)
            put("aspect_ratio", record.aspectRatio)
            put("resolution", record.resolution.orEmpty())
            put("duration", record.duration ?: 0)
            put("variations", record.variations ?: 1)
            // JSONObject.put with a null value removes the key, so a frame that was not uploaded
            // is left out of the body.
            put("start_frame", record.startFrame)
            put("end_frame", record.endFrame)
            put("service_mode", exif?.serviceMode ?: GenerationMode.Default.value)
            put("no_watermark", exif?.noWatermark ?: false)
        }.toString()
        val json = call(SUBMIT_PATH, body)
        val result = gson.fromJson(json, SubmitResult::class.java)
        // The server id is accepted under either the taskId field or the taskid field.
        val serverId = result?.taskId ?: result?.taskid
        // A missing reply, isSucceed not true, or no server id all count as a failed submit. The
        // server's failReason is used when it gives one.
        if (result?.isSucceed != true || serverId.isNullOrEmpty()) {
            throw IllegalStateException(result?.failReason ?: "submit failed")
        }
        record.genVideoID = serverId
        // The estimate is stored in ms for poll. For example, estimatedTime 60 gives 60000. With
        // no estimate, 120 s is used.
        estimatedMillis[record.taskId] = (result.estimatedTime ?: DEFAULT_ESTIMATED_SECONDS) * 1000L
        // updateStatus stores the whole record, so genVideoID is saved together with SUBMITTED.
        updateStatus(record, TaskStatus.SUBMITTED.value)
    }

    /**
     * Concurrent map because different task coroutines read and write it. Entries are removed in
     * poll's finally.
     */
    private val estimatedMillis = java.util.concurrent.ConcurrentHashMap<String, Long>()

    /** Asks the server about the task until it succeeds, fails or runs past the time limit. */
    private suspend fun poll(record: MivoViaTaskRecord, generating: GeneratingTask) {
        val serverId = record.genVideoID ?: return
        // A restored task has no entry in this in-memory map, so it uses the 120 s default.
        val estimated = estimatedMillis[record.taskId] ?: (DEFAULT_ESTIMATED_SECONDS * 1000L)
        try {
            while (true) {
                // The wait comes before each query, so the first query happens one interval after
                // submit.
                delay(config.options.pollIntervalMillis)
                // Elapsed time counts from the record's createTime, so upload time and time before
                // a restart count toward the limit.
                val elapsed = System.currentTimeMillis() - record.createTime
                // The timeout is checked before the query, so a task past the limit is marked
                // TIMEOUT without asking the server.
                if (elapsed > config.options.taskTimeoutMillis) {
                    record.failReason = "timeout"
                    updateStatus(record, TaskStatus.TIMEOUT.value)
                    return
                }
                // A failed call or an unparsable reply is logged, and the loop waits for the next
                // round. If the server never answers, only the time limit ends the task.
                val query = runCatching {
                    gson.fromJson(call(QUERY_PATH, JSONObject().put("task_id", serverId).toString()), QueryResult::class.java)
                }.getOrElse {
                    config.logHook.error(TAG, "query ${record.taskId} failed", it)
                    null
                } ?: continue
                // Status words are compared in lower case. Any word not listed, including an empty
                // one, counts as still processing.
                when (query.status.lowercase()) {
                    "succeed", "success", "succeeded", "completed", "done" -> {
                        // Only the first url of each list is kept. Earlier urls stay when the
                        // answer lists none.
                        record.genVideoUrl = query.videoUrls?.firstOrNull() ?: record.genVideoUrl
                        record.coverUrl = query.imageUrls?.firstOrNull() ?: record.coverUrl
                        // Progress is set to 100 only here. The processing branch stops at 99.
                        generating.progress.value = 100
                        updateStatus(record, TaskStatus.COMPLETED.value)
                        return
                    }
                    "failed", "fail", "error" -> {
                        record.failReason = query.message
                        updateStatus(record, TaskStatus.FAILED.value)
                        return
                    }
                    "sensitive", "nsfw" -> {
                        record.failReason = query.message
                        updateStatus(record, TaskStatus.SENSITIVE.value)
                        return
                    }
                    "queued", "queue", "pending", "submitted" -> {
                        // QUEUED is written only when it changes, so repeated queued answers
                        // neither rewrite the table nor notify the hook again.
                        if (record.status != TaskStatus.QUEUED.value) updateStatus(record, TaskStatus.QUEUED.value)
                    }
                    else -> {
                        if (record.status != TaskStatus.PROCESSING.value) updateStatus(record, TaskStatus.PROCESSING.value)
                        // Progress is elapsed time over the estimate: 30 s into a 120 s estimate
                        // gives 25. Past the estimate it stays at 99. coerceAtLeast(1) prevents a
                        // division by zero.
                        generating.progress.value = (elapsed * 100 / estimated.coerceAtLeast(1L)).toInt().coerceIn(0, 99)
                    }
                }
            }
        } finally {
            // Runs on every exit from the loop, including cancellation by a delete.
            estimatedMillis.remove(record.taskId)
            removeGenerating(record.taskId)
        }
    }

    /** Posts a signed JSON request to the AI server; an encrypted "data" string is decrypted. */
    private fun call(path: String, body: String): String {
        val request = AigcRequestFactory.buildPostRequest(path, body)
        // execute() blocks the calling thread, and every caller here runs on the IO scope. use
        // closes the response.
        val text = config.httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} $path")
            response.body?.string().orEmpty()
        }
        // The reply must be a JSON object. Otherwise JSONObject throws, and the caller's failure
        // path runs.
        val root = JSONObject(text)
        // A non-empty "data" string is decrypted, and a "data" object is returned on its own.
        // Anything else, including an empty string, returns the whole reply.
        return when (val data = root.opt("data")) {
            is String -> if (data.isNotEmpty()) AesHelper.decrypt(data) else text
            is JSONObject -> data.toString()
            else -> text
        }
    }

    private fun updateStatus(record: MivoViaTaskRecord, status: Int) {
        record.status = status
        // A failed table write is only logged. The status hook is still told about the change.
        runCatching { repository.addItem(record) }.onFailure {
            config.logHook.error(TAG, "update ${record.taskId} failed", it)
        }
        config.statusHook.onStatusChanged(record.taskId, status)
        config.logHook.log(TAG, "task ${record.taskId} status=$status")
    }

    private fun removeGenerating(taskId: String) {
        // Filtering by id means removing a task that is not in the list does nothing.
        _generatingTasks.value = _generatingTasks.value.filter { it.taskId != taskId }
    }

    private companion object {
        const val TAG = "MivoViaCore"
        const val SUBMIT_PATH = "/aiplatform/v1/ai/material/task/submit"
        const val QUERY_PATH = "/aiplatform/v1/ai/material/task/query"
        /**
         * The estimate used when the server gives none and for tasks restored after a restart.
         */
        const val DEFAULT_ESTIMATED_SECONDS = 120L
    }
}
