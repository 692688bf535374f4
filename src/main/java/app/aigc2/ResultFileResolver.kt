/*
 * Finds a task's result media. It prefers a non-empty local file, first at the record's own path
 * and then under a fixed name in filesDir/aigc_result. Failing that, it falls back to a remote URL
 * string. It also holds the OkHttpClient that ResultCacheDownloader uses, and an IO scope whose
 * SupervisorJob keeps one failing child from cancelling the others.
 */
package app.aigc2

import app.aigc.task.AigcVideoTaskRecord
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import java.io.File

/**
 * 结果资源解析器
 * 优先返回本地结果文件，其次返回远端 URL
 */
object ResultFileResolver {

    // IO 协程作用域
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built on first access, then reused.
     */
    val httpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * 同步查找任务的本地结果文件（最终文件）
     * 不包含 .tmp 文件，只返回非空的结果文件
     */
    fun findResultFile(context: Context, task: AigcVideoTaskRecord): File? {
        // 优先使用任务记录中的本地结果路径
        task.localPath?.let { path ->
            val file = File(path)
            // Empty files count as missing, so the search goes on.
            if (file.exists() && file.length() > 0L) return file
        }

        // 按任务类型查找具体的本地文件：视频(1/3) -> .mp4, 其他 -> .jpg
        val isVideo = task.taskType == 1 || task.taskType == 3
        val taskId = task.taskId
        val extension = if (isVideo) ".mp4" else ".jpg"

        val aigcResultDir = File(context.filesDir, "aigc_result")
        // For example, taskType 3 with taskId 42 gives aigc_result/aigc_42.mp4, and taskType 2
        // gives aigc_42.jpg.
        val targetFile = File(aigcResultDir, "aigc_$taskId$extension")
        if (targetFile.exists() && targetFile.length() > 0L) {
            return targetFile
        }

        return null
    }

    /**
     * 查找本地文件或远程 URL
     * 如果有本地文件返回 File，否则返回远程 URL String，都没有则返回 null
     */
    fun findResultFileOrUrl(context: Context, task: AigcVideoTaskRecord): Any? {
        // 优先返回本地文件
        findResultFile(context, task)?.let { return it }
        // 其次返回远程 URL
        val url = task.coverUrl?.takeIf { it.isNotEmpty() } ?: task.genVideoUrl
        // An empty coverUrl falls back to genVideoUrl, so callers get a File, a String or null and
        // must check the type.
        return url?.takeIf { it.isNotEmpty() }
    }
}
