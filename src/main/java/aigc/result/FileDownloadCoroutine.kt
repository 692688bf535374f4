/*
 * Downloads a preview image or video from a URL into the app's files directory and returns the
 * file, or null on any failure. The target name comes from the current task id, so a non-empty
 * file already at that path is reused without a request. Bytes are streamed into a ".tmp" sibling,
 * checked for emptiness and against Content-Length, then moved onto the target. Every exception in
 * the body is caught by runCatching and logged to the logger trees before null is returned.
 */
package aigc.result

import app.aigc.cache.AigcConfig
import app.floating.button.MultiAction

import com.android.now.appcontext.AppContextHolder
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import media.codec.AudioEncoderTask
import okhttp3.OkHttpClient
import okhttp3.Request


class FileDownloadCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: AigcResultViewModel,
    private val isVideo: Boolean,
    private val url: String
) {

    suspend fun run(): File? {
        val result = runCatching {
            // Without a loaded task the current millisecond time is used as the id, so such a
            // download never matches an earlier cached file.
            val taskId = viewModel.resultState.value?.taskId ?: System.currentTimeMillis().toString()
            val context = AppContextHolder.a()
            val ext = if (isVideo) ".mp4" else ".jpg"
            val target = File(File(context.filesDir, "aigc_result"), "aigc_$taskId$ext")
            target.parentFile?.mkdirs()
            if (target.exists() && target.length() > 0L) {
                AigcConfig.logger.a { "[Preview] use cached file: ${target.path}" }
                return@runCatching target
            }

            val tmpFile = File(target.path + ".tmp")
            val request = Request.Builder().url(url).build()
            // execute() is synchronous and blocks the calling thread until headers arrive; use
            // closes the response on every return and throw inside the block.
            val response = (AigcResultViewModel.lazyValue.value as OkHttpClient).newCall(request).execute()
            response.use {
                if (!it.isSuccessful) {
                    AigcConfig.logger.d(MultiAction(2, it, url))
                    return@runCatching null
                }
                val body = it.body
                if (body == null) {
                    AigcConfig.logger.d { "[Preview] download empty body: $url" }
                    return@runCatching null
                }
                // A missing or non-numeric header gives -1, which skips the length check below;
                // for example, a header of 1000 with 900 bytes written deletes the temp file and
                // throws.
                val contentLength = it.header("Content-Length")?.toLongOrNull() ?: -1L
                body.byteStream().use { input ->
                    tmpFile.outputStream().use { output -> input.copyTo(output) }
                }
                if (tmpFile.length() <= 0L) {
                    tmpFile.delete()
                    throw IOException("Downloaded file is empty: $url")
                }
                if (contentLength > 0L && tmpFile.length() != contentLength) {
                    AigcConfig.logger.d(
                        IncompleteDownloadMessage(
                            contentLength,
                            tmpFile
                        )
                    )
                    tmpFile.delete()
                    throw IOException("Incomplete download: expected=$contentLength actual=${tmpFile.length()}")
                }
                // When renameTo returns false, the bytes are copied over the target instead and
                // the temp file is removed.
                if (!tmpFile.renameTo(target)) {
                    tmpFile.copyTo(target, overwrite = true)
                    tmpFile.delete()
                }
            }
            AigcConfig.logger.a(AudioEncoderTask(target, 1))
            target
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            if (AigcConfig.logger.isLoggable(6)) {
                var message: String? = null
                // The message is built only once the first tree accepts priority 6, so trees
                // earlier in the list get the error with a null message.
                for (tree in logging.AppLogger.trees) {
                    if (message == null && tree.isLoggable(6)) {
                        message = "[Preview] download failed: $url"
                    }
                    tree.log(6, error, message)
                }
            }
        }
        return result.getOrNull()
    }
}
