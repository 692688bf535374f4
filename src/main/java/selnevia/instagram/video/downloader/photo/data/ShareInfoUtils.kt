/*
 * Every public builder leads into createShareRequestFromLinks. It keeps only links with a saved
 * localUri, turns each into a shareable uri through getShareUri, and picks one MIME type for the
 * whole set. The context parameters are not read; FileProvider uris use the app context from
 * AppContextHolder.
 */
package selnevia.instagram.video.downloader.photo.data

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.download4.DownloadTask
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import share.ShareRequest
import java.io.File

/**
 * Builds share requests for downloaded files: a task's saved files, several tasks at once, one
 * saved link, or a cached image.
 */
object ShareInfoUtils {
    /**
     * Must match the authority of the app's declared FileProvider for getUriForFile to produce a
     * content uri.
     */
    private const val AUTHORITY = "instagram.video.downloader.story.saver.ig.fileProvider"

    /**
     * The uri to share for a saved file: a content or file uri as it is, a plain path through the
     * app's FileProvider.
     */
    @JvmStatic
    fun getShareUri(path: String): Uri {
        if (path.contains("://")) {
            return Uri.parse(path)
        }
        val file = File(path)
        return try {
            FileProvider.getUriForFile(AppContextHolder.getAppContext(), AUTHORITY, file)
        } catch (e: IllegalArgumentException) {
            // The file lies outside the provider's paths.
            Uri.fromFile(file)
        }
    }

    /** Null when the task has no saved file yet. */
    @JvmStatic
    @JvmOverloads
    fun createShareRequestFromTask(context: Context, task: DownloadTask, chooser: Boolean = false): ShareRequest? =
        createShareRequestFromLinks(task.linkInfoList, chooser)

    /** The saved files of every task; null when none has one. */
    @JvmStatic
    fun createShareRequestFromTask(context: Context, tasks: List<DownloadTask>, chooser: Boolean): ShareRequest? =
        createShareRequestFromLinks(tasks.flatMap { it.linkInfoList }, chooser)

    /** Null without a link or when the link has no saved file. */
    @JvmStatic
    fun createShareRequestFromTask(context: Context, linkInfo: LinkInfo?): ShareRequest? =
        linkInfo?.let { createShareRequestFromLinks(listOf(it), false) }

    /** Shares one image file; the callback gets the request (null when the file is gone). */
    @JvmStatic
    fun createImageResShare(context: Context, file: File, callback: (ShareRequest?) -> Unit) {
        // The callback is called synchronously in both cases, with null for a missing file.
        if (!file.exists()) {
            callback(null)
            return
        }
        val request = ShareRequest()
        request.uris = arrayListOf(getShareUri(file.absolutePath))
        request.mimeType = "image/*"
        callback(request)
    }

    private fun createShareRequestFromLinks(links: List<LinkInfo>, chooser: Boolean): ShareRequest? {
        // Links without a saved file are dropped before counting, so both the uris and the
        // multiple flag reflect saved files only.
        val saved = links.filter { !it.localUri.isNullOrEmpty() }
        if (saved.isEmpty()) {
            return null
        }
        val request = ShareRequest()
        request.uris = ArrayList(saved.map { getShareUri(it.localUri) })
        val types = saved.map { it.type }.toSet()
        request.mimeType = when {
            types == setOf("video") -> "video/*"
            types == setOf("photo") -> "image/*"
            types == setOf("audio") -> "audio/*"
            else -> "*/*"
        }
        // True only for two or more saved files; a task with three links of which one is saved
        // shares one uri with multiple false.
        request.multiple = saved.size > 1
        request.chooser = chooser
        return request
    }
}
