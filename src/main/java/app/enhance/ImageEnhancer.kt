/*
 * Runs one photo enhance as a suspend call and returns the result file's URI string, or null.
 * enhance turns the input into a local path, compresses it, reads its aspect ratio and deducts
 * credits. It then hands an AigcVideoTaskRecord, built by enhanceTaskRecord, to MivoViaCore and
 * waits on the task database until the task reaches a completed status. Credits are refunded when
 * submission fails or the task ends unsuccessfully. On success it polls waitForResultFile for the
 * output and stores a PhotoEnhanceRecord; progressCallback gets INPUT_START, SUBMIT_START,
 * ENHANCE_START and DOWNLOAD_START in order, stopping wherever enhance returns, and enhanceSafely
 * turns any thrown exception into null.
 */
package app.enhance

import android.net.Uri
import aigc.create.AspectRatioHelper
import com.android.now.aiservice.MivoViaCore
import com.android.now.aiservice.core.TaskStatus
import com.android.now.aiservice.core.isSuccessStatus
import com.android.now.aiservice.model.ExifInfo
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson
import app.aigc2.ImageCompressor
import app.aigc.cache.AigcConfig
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.synerix.android.aigc.photoenhance.data.db.PhotoEnhanceDb
import enhance.PhotoEnhanceRecord
import app.aigc.task.AigcVideoTaskRecord
import java.io.File
import logging.AppLogger
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.resume

/**
 * Photo Enhancement 处理器
 *
 * 走 MivoViaCore 通道：
 * 1. ImageCompressor 压缩
 * 2. AspectRatioHelper 获取宽高比
 * 3. AigcUserAssetsSync 提前扣除积分
 * 4. MivoViaCore 创建任务
 * 5. 等待任务状态更新
 * 6. 等待本地结果文件
 */
object ImageEnhancer {

    /**
     * Polls for the result of taskId under filesDir/aigc_result, named from the id (task "abc"
     * gives aigc_abc.jpg), and returns it as soon as it is usable, or null after about two
     * minutes.
     */
    suspend fun waitForResultFile(taskId: String): File? {
        val context = AppContextHolder.get()

        val resultFile = File(
            File(context.filesDir, "aigc_result"),
            "aigc_${taskId}.jpg",
        )

        repeat(120) { // 2 分钟
            // A file that exists but has zero length is not yet accepted, so the loop keeps
            // waiting for content.
            if (resultFile.exists() && resultFile.length() > 0) {
                return resultFile
            }
            // One check per second: after the 120th check fails and its delay passes, the loop
            // ends and null is returned, about 120 s in total.
            kotlinx.coroutines.delay(1000)
        }
        return null
    }

    suspend fun enhance(
        inputUri: String,
        imageCredits: Int,
        isFreeGeneration: Boolean,
        progressCallback: ((EnhanceProgress) -> Unit)?,
    ): String? {
        // Returns before any progress callback or credit deduction, so nothing needs undoing here.
        if (!MivoViaCore.isInitialized()) {
            AigcConfig.logger.report { "[Enhance] MivoViaCore not initialized" }
            return null
        }

        // Fires before the input is copied or compressed.
        progressCallback?.invoke(EnhanceProgress.INPUT_START)

        // 0. content:// URI 转本地文件路径（复制到 App 私有目录）
        val absolutePath = if (inputUri.startsWith("/")) inputUri else {
            val parsed = runCatching { Uri.parse(inputUri) }.getOrNull()
            when (parsed?.scheme) {
                "file" -> parsed.path ?: inputUri
                "content" -> {
                    runCatching {
                        val cr = AppContextHolder.get().contentResolver
                        val cacheDir = File(AppContextHolder.get().filesDir, "aigc_compress")
                        cacheDir.mkdirs()
                        // The copy is named by the current time in milliseconds, for example
                        // enhance_input_1700000000000.jpg.
                        val destFile = File(cacheDir, "enhance_input_${System.currentTimeMillis()}.jpg")
                        // If openInputStream returns null, no copy is made, destFile stays
                        // missing, and the check below yields null.
                        cr.openInputStream(parsed)?.use { input ->
                            FileOutputStream(destFile).use { output ->
                                input.copyTo(output)
                            }
                        }
                        // A missing or empty copy gives null, and the Elvis below then falls back
                        // to the original URI string, as does any exception caught by getOrElse.
                        if (destFile.exists() && destFile.length() > 0) destFile.absolutePath else null
                    }.getOrElse {
                        AigcConfig.logger.w(it) { "[Enhance] copyContentUriToFile failed: $parsed" }
                        null
                    }
                        ?: inputUri
                }
                else -> inputUri
            }
        }
        AigcConfig.logger.record { "[Enhance] input=$inputUri, path=$absolutePath" }

        // 1. 压缩
        val compressedPath = ImageCompressor.compressIfNeeded(absolutePath)

        // 3. 宽高比
        val referenceImageRatio: String? = AspectRatioHelper.aspectRatioFromImage(compressedPath)
        AigcConfig.logger.record { "[Enhance] compressed=$compressedPath, ratio=$referenceImageRatio" }

        // 4. 提前扣除积分
        if (imageCredits > 0) {
            // Credits are taken before the task is created; every refund below repeats the same
            // greater-than-zero check, so a zero-credit run never deducts or refunds.
            AigcUserAssetsSync.deductCredits(imageCredits)
        }

        // 5. 创建任务
        val taskId = UUID.randomUUID().toString()
        val srcId = UUID.randomUUID().toString()
        // This single timestamp feeds createTime and createdAt of the task row and the history
        // row's time.
        val now = System.currentTimeMillis()
        // The free flag only switches the action string stored as the record's model type.
        val action = if (isFreeGeneration) "atfsup" else "atsup"

        // The row starts at UPLOADING, so the database observer below keeps waiting until the task
        // moves on to a completed status.
        val taskRecord = enhanceTaskRecord(
            taskId = taskId,
            srcId = srcId,
            functionId = 1,
            imageUrl = null,
            createTime = now,
            referenceImageRatio = referenceImageRatio,
            imageResolution = "2K",
            imageQuantity = 4,
            action = action,
            deeplink = null,
            templateId = "aiGeneral",
            templateName = "",
            status = TaskStatus.UPLOADING.value,
            description = "Photo Enhance",
            logTag = "photo_enhance",
            sessionId = null,
            deductedCredits = imageCredits,
            topic = null,
            exifData = runCatching {
                // Serializes an ExifInfo with every value empty or false; if Gson throws, "{}" is
                // stored instead.
                Gson().toJson(ExifInfo(null, null, null, null, null, false, null, null, null, false, ""))
            }.getOrElse {
                AigcConfig.logger.w(it) { "[Enhance] ExifInfo serialization failed, using empty JSON" }
                "{}"
            },
            inputImagePath = compressedPath,
            createdAt = now,
        )

        AigcConfig.logger.record {
            "[Enhance] createTask taskId=$taskId, action=$action, credits=$imageCredits, free=$isFreeGeneration"
        }

        // The callback fires first; let ignores its value, so the task is created whether or not a
        // callback was given.
        val result = progressCallback?.invoke(EnhanceProgress.SUBMIT_START)
            .let {
                // Suspends until createTask reports through its callback, and resumes with that
                // Boolean.
                suspendCancellableCoroutine<Boolean> { cont ->
                    MivoViaCore.helper.createTask(4, taskRecord) { success: Boolean ->
                        cont.resume(success)
                    }
                }
            }
        // A failed submission refunds the deducted credits before returning null.
        if (!result) {
            // 积分回滚
            if (imageCredits > 0) {
                AigcUserAssetsSync.refundCredits(imageCredits)
            }
            AigcConfig.logger.report { "[Enhance] createTask failed" }
            return null
        }

        // 6. 监听任务状态直到满足条件
        progressCallback?.invoke(EnhanceProgress.ENHANCE_START)
        val db = AigcTaskDatabase.getInstance(AppContextHolder.get())
        val recordDao = db.taskDao().observeAllTasks()
        // The DAO flow re-emits the task list on each change. mapNotNull skips emissions where
        // this task is absent, and first suspends until its status is no longer a processing one.
        val finalRecord = recordDao
            .mapNotNull { tasks -> tasks.firstOrNull { it.taskId == taskId } }
            .first { task -> CompletedRecordPredicate.test(task) }

        // CompletedRecordPredicate ends the wait on any completed status; only a success status
        // continues, and every other status refunds credits and returns null.
        if (!isSuccessStatus(finalRecord.status)) {
            if (imageCredits > 0) {
                AigcUserAssetsSync.refundCredits(imageCredits)
            }
            AigcConfig.logger.report { "[Enhance] task not successful: status=${finalRecord.status}" }
            return null
        }

        // 7. 获取结果文件
        progressCallback?.invoke(EnhanceProgress.DOWNLOAD_START)
        // The task status can be successful before the output file is written, so this polls for
        // up to about two minutes.
        val resultFile = waitForResultFile(taskId)
        if (resultFile != null) {
            AigcConfig.logger.record { "[Enhance] result file ready: ${resultFile.absolutePath}" }
        } else {
            AigcConfig.logger.report { "[Enhance] result file not found, taskId=$taskId" }
        }
        // File.toURI yields a "file:" URI string, which is both stored in history and returned.
        val resultUri = resultFile?.toURI()?.toString()
        // A finished enhance goes into the enhance history (task_record), which lists it.
        if (resultUri != null) {
            // The insert runs on the IO dispatcher; the history row keeps the caller's original
            // inputUri rather than the copied or compressed path.
            withContext(Dispatchers.IO) {
                PhotoEnhanceDb.instance.getDao()
                    .insert(PhotoEnhanceRecord(taskId, inputUri, now, resultUri, null, imageCredits))
            }
        }
        return resultUri
    }

    // 捕获 enhance 的所有异常，失败时返回 null
    suspend fun enhanceSafely(
        inputUri: String,
        imageCredits: Int,
        isFreeGeneration: Boolean,
        progressCallback: ((EnhanceProgress) -> Unit)?,
    ): String? = runCatching {
        // Any exception thrown anywhere in enhance, including after credits were deducted, is
        // caught here.
        enhance(inputUri, imageCredits, isFreeGeneration, progressCallback)
    }.getOrElse {
        // Logged at error level, and the caller only sees null, as for the ordinary failure paths.
        AigcConfig.logger.e(it) { "[Enhance] unexpected error" }
        null
    }
}

/**
 * The AI task row of a photo enhance, from the enhance's own terms: the source id groups it, the
 * action ("atsup"/"atfsup") is its model, the credits it took are its pack count, and the
 * compressed photo is its start image.
 */
private fun enhanceTaskRecord(
    taskId: String,
    srcId: String,
    functionId: Int,
    imageUrl: String?,
    createTime: Long,
    referenceImageRatio: String?,
    imageResolution: String,
    imageQuantity: Int,
    action: String,
    deeplink: String?,
    templateId: String,
    templateName: String,
    status: Int,
    description: String,
    logTag: String,
    sessionId: String?,
    deductedCredits: Int,
    topic: String?,
    exifData: String,
    inputImagePath: String,
    createdAt: Long,
): AigcVideoTaskRecord = AigcVideoTaskRecord(
    taskId = taskId,
    groupId = srcId,
    variations = imageQuantity,
    duration = null,
    createTime = createTime,
    aspectRatio = referenceImageRatio.orEmpty(),
    resolution = imageResolution,
    taskType = functionId,
    modelType = action,
    templateType = templateId,
    prompt = templateName,
    status = status,
    title = description,
    from = logTag,
    premiumPackCount = deductedCredits,
    commonParams = exifData,
    startImgLocalPath = inputImagePath,
    initialCreateTime = createdAt,
)

/** A failure worth reporting: logged at error level. */
private fun AppLogger.Companion.report(message: () -> Any?) = error(message)

/** A step of the enhance, for the record: logged at info level. */
private fun AppLogger.Companion.record(message: () -> Any?) = info(message)
