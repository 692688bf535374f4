/*
 * For each link that finished successfully, works out its temporary folder name again from the URL
 * and removes that folder. Links that ended any other way keep their folders.
 */
package downloader

import app.download3.DownloadManager
import app.download3.DownloadStatus
import com.android.now.appcontext.AppContextHolder
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the app in DownloadManager.scope(): deletes the temporary folders that
 * DownloadMedia3 leaves under files/download (one per link, named by the MD5 of its URL) for the
 * links that finished. The constructor arguments (arity, parent continuation) are not used.
 */
class CleanupTasksJob(private val arity: Int, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val root = File(AppContextHolder.getAppContext().getExternalFilesDir(null), "download")
        // Nothing is cleaned when the download folder does not exist, for example before any
        // download.
        if (!root.isDirectory) {
            return
        }
        for (task in DownloadManager.tasks) {
            for (link in task.linkInfoList) {
                // Only links whose end cause equals the SUCCESS position are cleaned.
                if (link.endCause != DownloadStatus.SUCCESS.position) {
                    continue
                }
                // The hash covers the UTF-8 bytes of the exact URL string, so any difference in
                // the URL points to a different folder.
                val digest = MessageDigest.getInstance("MD5").digest(link.url.toByteArray(Charsets.UTF_8))
                // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 gives a
                // 32-character name; the byte 0x0a gives "0a".
                val folder = File(root, digest.joinToString("") { "%02x".format(it) })
                if (folder.exists()) {
                    folder.deleteRecursively()
                }
            }
        }
    }
}
