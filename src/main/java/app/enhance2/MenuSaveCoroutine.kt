/*
 * Hands an enhanced file to DownloadWriter under a new timestamped name and prepares its output.
 * The type is video when the guessed content type starts with "video/", otherwise image.
 */
package app.enhance2

import app.core.DownloadWriter
import files.FileNameUtils
import com.google.common.net.MediaType
import java.net.URLConnection
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity

class MenuSaveCoroutine(
    val path: String,
    val activity: MediaEnhanceHistoryActivity
) {
    suspend fun invoke() {
        // For a path ending in photo.jpg at time 123 the name is photo_123.jpg. An unknown
        // extension gives a null guess and falls back to image.
        val downloadWriter = DownloadWriter(
            activity,
            path,
            FileNameUtils.getBaseName(path) + "_" +
                    System.currentTimeMillis() + "." +
                    FileNameUtils.getExtension(path),
            null,
            if (URLConnection.guessContentTypeFromName(path)?.startsWith("video/") == true)
                MediaType.ANY_VIDEO_TYPE.type() else MediaType.ANY_IMAGE_TYPE.type()
        )
        downloadWriter.prepareOutput()
    }
}
