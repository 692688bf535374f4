/*
 * Resolves, sizes, checks and deletes media given as a content URI, a file URL or a plain path,
 * and finalizes MediaStore entries after a write. The methods branch the same way: content URIs go
 * through the ContentResolver and its _data or _size column, file URLs through their parsed path,
 * and anything else straight to File. Most failures are caught and turned into null, zero or false
 * instead of being thrown.
 */
package media.files

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import app.download3.DownloadStatus
import app.download4.DownloadTask
import java.io.File
import java.util.Locale
import logging.AppLogger
import androidx.documentfile.provider.DocumentFile

object FileUtils {
    suspend fun deleteFile(context: Context, filePath: String?) {
        if (filePath.isNullOrEmpty()) return
        // Content URIs are deleted through MediaStore only from API 29; below that they fall to
        // the plain-path branch.
        if (Build.VERSION.SDK_INT >= 29 && URLUtil.isContentUrl(filePath)) {
            MediaStoreInserter.deleteMedia(context, Uri.parse(filePath))
        } else if (URLUtil.isFileUrl(filePath)) {
            Uri.parse(filePath)?.path?.let { path ->
                val file = File(path)
                if (file.exists()) file.delete()
            }
        } else {
            val file = File(filePath)
            if (file.exists()) file.delete()
        }
    }

    fun updateMediaStore(uri: Uri, context: Context, contentResolver: ContentResolver, file: File) {
        val contentValues = ContentValues()
        // From API 29, clearing is_pending publishes an item that was inserted as pending. Older
        // versions instead record the final byte size and ask the media scanner to index the URI.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("is_pending", 0)
            try {
                contentResolver.update(uri, contentValues, null, null)
            } catch (e: Exception) {
                AppLogger.error { "update media store failed: $e" }
                e.printStackTrace()
            }
        } else {
            val size = file.length()
            contentValues.put("_size", size)
            try {
                contentResolver.update(uri, contentValues, null, null)
            } catch (e2: Exception) {
                AppLogger.error { "update media store failed: $e2" }
                e2.printStackTrace()
            }
            // The scan broadcast is sent even when the update above failed.
            context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
        }
    }

    /**
     * For content URIs this relies on the _data column, so a provider without it yields null. A
     * file URL or plain path is wrapped as a File without checking that it exists.
     */
    fun resolveFile(context: Context, uri: String?): File? {
        AppLogger.debug { "resolveFile: $uri" }
        if (uri.isNullOrEmpty()) return null
        if (URLUtil.isContentUrl(uri)) {
            var cursor: Cursor? = null
            try {
                // A failing query is ignored and leaves cursor null, which makes the result null.
                cursor = context.contentResolver.query(Uri.parse(uri), null, null, null, null)
            } catch (e: Exception) {
            }
            if (cursor != null) {
                runCatching {
                    // use and runCatching are inline, so the returns inside leave resolveFile
                    // itself, while use still closes the cursor.
                    cursor.use { cursor2 ->
                        if (cursor2.moveToFirst()) {
                            try {
                                val string = cursor2.getString(cursor2.getColumnIndexOrThrow("_data"))
                                cursor2.close()
                                AppLogger.debug { "resolveFile data: $string" }
                                return File(string)
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                                if (Environment.getExternalStorageState() == "mounted") {
                                    DocumentFile.fromSingleUri(context, Uri.parse(uri))
                                }
                            }
                        }
                        // An empty cursor or an unreadable _data column ends here with null.
                        return null
                    }
                }
            }
            return null
        } else if (URLUtil.isFileUrl(uri)) {
            val path = Uri.parse(uri).path
            if (path != null) {
                return File(path)
            }
            return null
        } else {
            // A plain path such as /sdcard/Movies/a.mp4 is wrapped as it is.
            return File(uri)
        }
    }

    /**
     * Returns the size in bytes, or 0 for null, empty, unreadable or missing input.
     */
    fun getFileSize(context: Context, path: String?): Long {
        if (path.isNullOrEmpty()) return 0L
        try {
            if (URLUtil.isContentUrl(path)) {
                var cursor: Cursor? = null
                try {
                    cursor = context.contentResolver.query(Uri.parse(path), null, null, null, null)
                } catch (e: Exception) {
                }
                // cursor may be null here; use accepts that, and the null case returns 0.
                cursor.use { cursor2 ->
                    if (cursor2 != null) {
                        // On an empty cursor the getLong below throws, and the outer catch turns
                        // that into 0.
                        cursor2.moveToFirst()
                        val locale = Locale.ROOT
                        return if (path.lowercase(locale).contains("video") || path.lowercase(
                                locale
                            ).contains("audio")
                        ) {
                            cursor2.getLong(cursor2.getColumnIndexOrThrow("_size"))
                        } else {
                            cursor2.getLong(cursor2.getColumnIndexOrThrow("_size"))
                        }
                    }
                    return 0L
                }
            } else if (URLUtil.isFileUrl(path)) {
                Uri.parse(path).path?.let { filePath ->
                    val file = File(filePath)
                    // Directories and missing files count as 0 bytes.
                    return if (file.isFile) file.length() else 0L
                }
            } else {
                val file2 = File(path)
                return if (file2.isFile) file2.length() else 0L
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        } catch (e3: Error) {
            e3.printStackTrace()
            return 0L
        }
        return 0L
    }

    // True when none of the task's files is present on the device.
    fun hasMissingFile(context: Context, task: DownloadTask): Boolean {
        // Audio tasks check only the first link's audioUri; an empty link list counts as missing.
        if (task.mediaInfo.type == "audio") {
            val linkInfo = task.linkInfoList.getOrNull(0) ?: return true
            return !fileExists(context, linkInfo.audioUri)
        }

        when (task.downloadStatus) {
            // Tasks still pending or downloading are never reported missing, whatever is on disk.
            DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> return false
            else -> for (linkInfo in task.linkInfoList) {
                // One existing localUri is enough: two links with only the second on disk return
                // false.
                if (fileExists(context, linkInfo.localUri)) {
                    return false
                }
            }
        }
        // A finished task with no links also counts as missing.
        return true
    }

    /**
     * Unlike resolveFile, this confirms the file is on disk. For file URLs and plain paths it also
     * requires a regular file, not a directory.
     */
    fun fileExists(context: Context, path: String?): Boolean {
        AppLogger.debug { "fileExists: $path" }
        if (path.isNullOrEmpty()) return false
        if (URLUtil.isContentUrl(path)) {
            var z = false
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(Uri.parse(path), null, null, null, null)
            } catch (e: Exception) {
            }
            // A failed or null query means the file is not present.
            if (cursor == null) return false
            runCatching {
                cursor.use { cursor2 ->
                    if (cursor2.moveToFirst()) {
                        try {
                            val string = cursor2.getString(cursor2.getColumnIndexOrThrow("_data"))
                            cursor2.close()
                            AppLogger.debug { "fileExists data: $string" }
                            // A null _data value counts as not present.
                            if (string != null && File(string).exists()) {
                                z = true
                            }
                            return z
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            // When _data cannot be read and external storage is mounted, the
                            // DocumentFile for the URI decides. Otherwise the result is false.
                            if (Environment.getExternalStorageState() == "mounted") {
                                val documentFile = DocumentFile.fromSingleUri(context, Uri.parse(path))
                                return documentFile?.exists() == true
                            }
                        }
                    }
                    return false
                }
            }
            return false
        } else if (URLUtil.isFileUrl(path)) {
            val file = Uri.parse(path).path?.let { File(it) }
            // isFile is already false for missing paths and directories.
            return file != null && file.isFile && file.exists()
        } else {
            val file2 = File(path)
            return file2.isFile && file2.exists()
        }
    }

    /** The same check as [hasMissingFile]: true when none of the task's files is on the device. */
    fun isFileMissing(context: Context, task: DownloadTask): Boolean = hasMissingFile(context, task)
}
