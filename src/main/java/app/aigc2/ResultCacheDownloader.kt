/*
 * Downloads a task's remote result into a target file. It streams the body into a sibling ".tmp"
 * file, checks its size, and only then moves it into place, so the target never holds a partial
 * download. It uses the shared OkHttpClient from ResultFileResolver through a blocking execute
 * call. Every failure is logged, not thrown.
 */
package app.aigc2

import app.aigc.cache.AigcConfig
import generation.MivoViaTaskRecord
import okhttp3.Request
import java.io.File

/**
 * 结果视频/图片缓存下载器
 * 将远端 URL 下载到指定目标文件（.tmp → rename）
 */
class ResultCacheDownloader(
    private val cacheFile: File,
    private val remoteUrl: String,
    private val task: MivoViaTaskRecord
) {
    suspend fun cacheResultOnCompletion() {
        // For example, "/x/aigc_7.mp4" downloads into "/x/aigc_7.mp4.tmp".
        val tmpFile = File("${cacheFile.path}.tmp")
        runCatching {
            cacheFile.parentFile?.mkdirs()
            val request = Request.Builder().url(remoteUrl).build()
            val response = ResultFileResolver.httpClient.newCall(request).execute()
            response.use { resp ->
                if (!resp.isSuccessful) {
                    AigcConfig.logger.warn { "[ResultCache] http ${resp.code} for task ${task.taskId}" }
                    // use and runCatching are inline, so this return leaves the whole function,
                    // and use still closes the response.
                    return
                }
                // A missing or unparsable header gives -1, which turns off the size check below.
                val contentLength = resp.header("Content-Length")?.toLongOrNull() ?: -1L
                // With no body nothing is written, so the temp file stays empty or absent and the
                // length check returns.
                resp.body?.byteStream()?.use { input ->
                    tmpFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                if (tmpFile.length() <= 0L) {
                    tmpFile.delete()
                    return
                }
                // 校验文件大小：与 Content-Length 不一致说明下载不完整，删除不保留
                if (contentLength > 0L && tmpFile.length() != contentLength) {
                    AigcConfig.logger.warn {
                        "[ResultCache] size mismatch: expected $contentLength, got ${tmpFile.length()}"
                    }
                    tmpFile.delete()
                    return
                }
                // 重命名：tmp → 目标文件；失败时复制后删除
                if (!tmpFile.renameTo(cacheFile)) {
                    tmpFile.copyTo(cacheFile, overwrite = true)
                    tmpFile.delete()
                }
                AigcConfig.logger.debug { "[ResultCache] cached: ${cacheFile.path}" }
            }
        }.onFailure { error ->
            tmpFile.delete()
            // Exceptions from mkdirs, the network or file I/O end up here after the temp file is
            // deleted.
            AigcConfig.logger.error(error) {
                "[ResultCache] download failed for task ${task.taskId}"
            }
        }
    }
}
