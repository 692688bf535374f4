/*
 * Retries a failed or expired task. It swaps in a compressed reference image and stops with a
 * toast if that file is gone, before any credits are taken. It then deducts a positive cost,
 * resets the failure fields, sets a new status and saves the row. Finally it hands the task back
 * to the AI core.
 */
package aigc.history

import app.aigc.task.AigcVideoTaskRecord
import app.aigc2.ImageCompressor
import com.android.now.aiservice.core.TaskStatus
import com.android.now.aiservice.core.isExpiredStatus
import com.android.now.aiservice.MivoViaCore
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import java.io.File
import instagram.video.downloader.story.saver.ig.R
import app.toast.ToastHelper

suspend fun retryTask(task: AigcVideoTaskRecord, creditCost: Int, viewModel: AigcHistoryViewModel) {
    // 重试前检查并压缩本地参考图
    task.startImgLocalPath?.let { path ->
        if (path.isNotBlank()) {
            val compressed = ImageCompressor.compressIfNeeded(path)
            // The stored path changes only when compression returns a different path that is not
            // blank.
            if (compressed.isNotBlank() && compressed != path) {
                task.startImgLocalPath = compressed
            }
        }
    }
    // 重试前检查参考图文件是否已过期删除
    val imgPath = task.startImgLocalPath
    // A blank or null path passes, so a task without a reference image still retries.
    if (!imgPath.isNullOrBlank() && !File(imgPath).exists()) {
        ToastHelper.showResText(
            R.string.aigc_image_expired_tips
        )
        return
    }

    val oldStatus = task.status
    if (creditCost > 0) {
        AigcUserAssetsSync.deductCredits(creditCost)
    }
    task.failReason = ""
    task.restoreCount = 0
    // 判断失败/过期类型
    task.startTrigger = if (isExpiredStatus(oldStatus)) "expired_retry" else "failed_retry"
    task.createTime = System.currentTimeMillis()
    // Example: UPLOAD_FAILED gives UPLOADING even with a genVideoID; any other status gives
    // SUBMITTED with one, QUEUED without.
    task.status = when {
        oldStatus == TaskStatus.UPLOAD_FAILED.value -> TaskStatus.UPLOADING.value
        !task.genVideoID.isNullOrBlank() -> TaskStatus.SUBMITTED.value
        else -> TaskStatus.QUEUED.value
    }
    // The row is saved before the core is called.
    viewModel.taskDao.updateTask(task)


    // The AI core takes the task up again: one the server has is followed again, any other is
    // uploaded and submitted anew.
    if (!task.genVideoID.isNullOrBlank()) {
        MivoViaCore.helper.resumePendingTasks()
    } else {
        MivoViaCore.helper.createTask(task.taskType, task) { _: Boolean -> }
    }
}
