/*
 * Opens the output stream that a download is written to. It tries a user-chosen SD-card tree, then
 * a custom tree from shared preferences, then MediaStore on API 29 and above, or a plain file on
 * older versions. getOutputStream records the chosen location in savedPath. For MediaStore inserts
 * it also keeps the row and its values in pendingEntry, so abort can later rewrite that row.
 * MediaScanHelper separately asks the media scanner to index finished files on versions below API
 * 29.
 */
package app.download3

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import app.download.EventAgent
import app.storage4.MediaPathResolver
import app.ui2.CacheEditor
import com.synerix.android.downloads.db.LinkInfo
import media.files.MediaStoreInserter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import app.storage4.StorageAccessHelper
import logging.AppLogger

class MediaOutputTarget(
    private val context: Context,
    private val downloadUrl: String,
    private val mediaType: String,
    private val fileName: String,
    private val category: String
) : CacheEditor {

    /**
     * Set only by the MediaStore branch of getOutputStream: holds the inserted row's Uri with the
     * same ContentValues used to insert it, or null when no row was inserted.
     */
    private var pendingEntry: Pair<Uri, ContentValues>? = null

    /**
     * A document or content Uri string for the tree and MediaStore branches, or a file-system path
     * before API 29; it stays null until getOutputStream picks a target.
     */
    var savedPath: String? = null

    override fun abort() {
        // Does nothing unless a MediaStore row was recorded; the stored values are cleared first
        // so the update writes IS_PENDING 0 alone rather than every column from the insert.
        val recorded = pendingEntry
        if (recorded != null) {
            val (uri, values) = recorded
            values.clear()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, values, null, null)
        }
    }

    /**
     * Later branches run only while result is still null, so the first branch to open a stream
     * wins; exceptions inside the tree branches are printed and fall through, and an
     * IllegalStateException naming the download URL is thrown when nothing opens.
     */
    override fun getOutputStream(): OutputStream {
        val mimeType = MediaStoreInserter.getMimeType(fileName)
        var result: OutputStream? = null

        // 1. 外部SD卡
        if (StorageAccessHelper.getChosenTreePath() == "sdcard") {
            val sharedPrefs = context.getSharedPreferences(
                "common_sp",
                Context.MODE_PRIVATE
            )
            val treeUri = sharedPrefs.getString(
                "local_external_sd_writable_uri",
                null
            )
            if (treeUri != null) {
                try {
                    // If the tree cannot be read or createFile returns null, result stays null and
                    // the custom path or default branch gets its turn.
                    DocumentFile.fromTreeUri(
                        context,
                        Uri.parse(treeUri)
                    )?.createFile(mimeType, fileName)?.let { docFile ->
                        val targetUri = docFile.uri
                        if (targetUri != null) {
                            savedPath = targetUri.toString()
                            result = context.contentResolver.openOutputStream(targetUri)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        // 2. 自定义路径
        if (MediaPathResolver.mediaTypeKey == "custom" && result == null) {
            val sharedPrefs = context.getSharedPreferences(
                "common_sp",
                Context.MODE_PRIVATE
            )
            val customPath = sharedPrefs.getString(
                "custom_download_path",
                null
            )
            if (customPath != null) {
                try {
                    DocumentFile.fromTreeUri(
                        context,
                        Uri.parse(customPath)
                    )?.createFile(mimeType, fileName)?.let { docFile ->
                        val targetUri = docFile.uri
                        if (targetUri != null) {
                            savedPath = targetUri.toString()
                            result = context.contentResolver.openOutputStream(targetUri)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        // 3. 默认逻辑
        if (result == null) {
            if (Build.VERSION.SDK_INT >= 29) {
                val contentResolver = context.contentResolver
                // A wildcard MIME type for non-audio media is only reported as an errorMimeType
                // event; the insert still goes ahead with that type.
                if (mediaType != "audio" && mimeType == "*/*") {
                    EventAgent.logEvent(
                        "errorMimeType",
                        bundleOf("name" to fileName)
                    )
                }
                // MediaStore date columns take seconds, so milliseconds are divided down; for
                // example, 5500 ms becomes 5.
                val currentTime = System.currentTimeMillis() / 1000
                val (relativePath, uriString) = MediaPathResolver.getPathAndUri(
                    mediaType,
                    category,
                    fileName
                )
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.ImageColumns.DATE_ADDED, currentTime)
                    put(MediaStore.Images.ImageColumns.DATE_MODIFIED, currentTime)
                    put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
                    put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath)
                    // IS_PENDING 1 keeps the new item hidden from other apps while it is being
                    // written.
                    put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
                }
                var uri: Uri? = null
                try {
                    uri = contentResolver.insert(uriString, contentValues)
                } catch (e: Throwable) { /* ignore */
                }
                // When the type-specific collection rejects or throws, the row is retried in the
                // Downloads collection with the path from getDownloadPath; this second insert is
                // not inside a try, so its exception reaches the caller.
                if (uri == null) {
                    val tableUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                    contentValues.put(
                        MediaStore.Images.ImageColumns.RELATIVE_PATH,
                        MediaPathResolver.getDownloadPath(
                            mediaType,
                            category,
                            MediaPathResolver.mediaTypeKey
                        )
                    )
                    uri = contentResolver.insert(tableUri, contentValues)
                }
                // The same ContentValues instance is kept, and abort later clears and reuses it.
                pendingEntry = if (uri != null) Pair(uri, contentValues) else null

                pendingEntry?.let { (targetUri, _) ->
                    savedPath = targetUri.toString()
                    AppLogger.log { "openOutputStream: $targetUri" }
                    result = context.contentResolver.openOutputStream(targetUri, "w")
                }
            } else {
                // Before API 29 the file goes straight into the directory from audioSubDir, and
                // the Uri round trip yields its absolute path for both savedPath and the
                // FileOutputStream.
                val path = Uri.fromFile(File(context.audioSubDir(mediaType, category), fileName)).path
                if (path != null) {
                    savedPath = path
                    result = FileOutputStream(path)
                }
            }
        }

        if (result == null) {
            throw IllegalStateException("openOutputStream failed:$downloadUrl")
        }
        return result!!
    }

    /**
     * 媒体扫描助手
     */
    object MediaScanHelper {
        fun scanFiles(context: Context, linkInfoList: List<LinkInfo>) {
            // Acts only below API 29 with a non-empty list. File URLs are reduced to their path,
            // other non-null paths pass unchanged, and entries without a usable path stay null in
            // the array given to scanFile.
            if (Build.VERSION.SDK_INT < 29 && linkInfoList.isNotEmpty()) {
                val paths = arrayOfNulls<String>(linkInfoList.size)
                linkInfoList.forEachIndexed { index, linkInfo ->
                    linkInfo.localFilePath?.let { path ->
                        if (URLUtil.isFileUrl(path)) {
                            Uri.parse(path).path?.takeIf { it.isNotEmpty() }
                                ?.let { paths[index] = it }
                        } else {
                            paths[index] = path
                        }
                    }
                }
                MediaScannerConnection.scanFile(
                    context.applicationContext, paths, null, null
                )
            }
        }
    }

}
