/*
 * Renames the audio file behind a download task to the name typed into RenameDialog and keeps its
 * LinkInfo record in step. It finds the task's first LinkInfo and renames the file in one of two
 * ways. Content URIs on Android 10 and up go through MediaStore, while file URLs and plain paths
 * go through File.renameTo. It then saves the new name and, for file paths, the new URI through
 * linkInfoDao. Whatever the outcome, the host's cancel action runs and both the host and this
 * dialog are dismissed.
 */
package app.dialog

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.LinkInfo
import app.download.EventAgent
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.hashing.Joiner
import app.executor.BackgroundExecutor
import media.files.FileUtils
import java.io.File

class RenameConfirmListener(val nameInput: EditText?, val extension: String, val task: DownloadTask?, val dialog: RenameDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        EventAgent.logEvent("music_rename_confirm", null)
        var resultUri: String? = null
        // The new name is built from the typed text, "." and the extension that RenameDialog
        // passed in.
        val destFileName = Joiner.join(nameInput!!.getText().toString(), ".", extension)
        val mTask = task
        if (mTask != null) {
            val taskId = mTask.linkInfoList
            // The task's own linkInfoList is used when it has entries; an empty list falls back to
            // a DAO lookup by the media source, and only the first record is renamed.
            val linkInfos = taskId.isNotEmpty().let {
                if (it) taskId else null
            } ?: DownloadManager.linkInfoDao.getBySource(mTask.mediaInfo.source)
            val linkInfo = linkInfos?.let {
                it.firstOrNull() as LinkInfo?
            }
            val linkInfoUri = linkInfo?.getAudioUri()
            if (linkInfo != null && !linkInfoUri.isNullOrEmpty()) {
                val context = AppContextHolder.Companion.getAppContext()
                if (linkInfoUri.isNotEmpty()) {
                    // Each branch yields the URI to store, or null when the rename did not happen.
                    resultUri = if (Build.VERSION.SDK_INT >= 29 && URLUtil.isContentUrl(linkInfoUri)) {
                        // Content URIs are renamed through their display name
                        val uri = Uri.parse(linkInfoUri)
                        val updated = try {
                            val values = ContentValues()
                            values.put("_display_name", destFileName)
                            // update returns the number of changed rows; an exception maps to -1,
                            // and only a positive count keeps the original URI as the result.
                            context.contentResolver.update(uri, values, null, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            -1
                        }
                        if (updated > 0) {
                            linkInfoUri
                        } else {
                            null
                        }
                    } else if (URLUtil.isFileUrl(linkInfoUri)) {
                        val uri = Uri.parse(linkInfoUri)
                        val path: String? = uri?.let { it.getPath() }
                        if (path == null) {
                            null
                        } else {
                            val sourceFile = File(path)
                            if (sourceFile.exists()) {
                                // The new file stays in the same folder, and MediaStore is told
                                // about the change only when renameTo returned true.
                                val destFile = File(sourceFile.parent, destFileName)
                                val renamed = sourceFile.renameTo(destFile)
                                val fromFile = Uri.fromFile(destFile)
                                val contentResolver = context.contentResolver
                                if (renamed) FileUtils.updateMediaStore(fromFile, context, contentResolver, sourceFile)
                                if (renamed) fromFile.toString() else null
                            } else {
                                null
                            }
                        }
                    } else {
                        // Anything that is neither a content URI on API 29+ nor a file URL is
                        // treated as a filesystem path.
                        val sourceFile2 = File(linkInfoUri)
                        if (sourceFile2.exists()) {
                            val destFile2 = File(sourceFile2.parent, destFileName)
                            val renamed2 = sourceFile2.renameTo(destFile2)
                            val fromFile = Uri.fromFile(destFile2)
                            val contentResolver = context.contentResolver
                            if (renamed2) FileUtils.updateMediaStore(fromFile, context, contentResolver, sourceFile2)
                            if (renamed2) fromFile.toString() else null
                        } else {
                            null
                        }
                    }
                    // A null or empty result leaves the record untouched, so a failed rename
                    // changes nothing in the database.
                    if (!resultUri.isNullOrEmpty()) {
                        linkInfo?.setAudioName(destFileName)
                        if (Build.VERSION.SDK_INT >= 29) {
                            val parse = Uri.parse(resultUri)
                            // Only plain file paths are stored again; content URIs keep their value
                            if (TextUtils.isEmpty(if (parse != null) parse.getScheme() else null) || "file" == (if (parse != null) parse.getScheme() else null)) {
                                linkInfo?.setAudioUri(resultUri)
                            }
                        } else {
                            linkInfo?.setAudioUri(resultUri)
                        }
                        val linkInfoDao = DownloadManager.linkInfoDao
                        linkInfoDao.update(linkInfo)
                    }
                }
            }
        }
        // This closing step runs whether or not the rename succeeded.
        val listener = dialog.host
        if (listener != null) {
            val listener2 = listener.navController
            listener2.onCancelAction?.invoke()
            listener2.dismissSafely()
        }
        BackgroundExecutor.dismissDialog(dialog)
    }
}
