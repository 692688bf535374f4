/*
 * Maps file names to MIME types by extension and records the app's files in MediaStore through the
 * context's ContentResolver. insertDownload gets the relative folder and the target collection
 * from MediaPathResolver, fills the row with getMimeType's answer and the current time, and
 * returns the new row's URI so the caller can write to it. Both MediaStore calls print any
 * exception and turn it into null or false, so callers only ever see a result.
 */
package media.files

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.storage4.MediaPathResolver
import java.util.Locale

/**
 * MediaStore rows for the app's own files: the MIME type of a file name, a new row for a file about
 * to be written, and the removal of a row.
 */
object MediaStoreInserter {

    /** The file extensions the app saves, mapped to their MIME types. */
    @JvmField
    val MIME_TYPES: Map<String, String> = mapOf(
        "mp4" to "video/mp4",
        "m4v" to "video/mp4",
        "mov" to "video/quicktime",
        "webm" to "video/webm",
        "3gp" to "video/3gpp",
        "mkv" to "video/x-matroska",
        "mp3" to "audio/mpeg",
        "aac" to "audio/aac",
        "m4a" to "audio/mp4",
        "wav" to "audio/x-wav",
        "ogg" to "audio/ogg",
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "webp" to "image/webp",
        "gif" to "image/gif",
        "heic" to "image/heic",
        "heif" to "image/heif",
    )

    /** The MIME type of [fileName] by its extension; the any-type wildcard when the extension is unknown. */
    @JvmStatic
    fun getMimeType(fileName: String?): String {
        // The extension is the text after the last dot, lower-cased, so keys in MIME_TYPES must be
        // lower case. Example: "Clip.MP4" gives "mp4" and so video/mp4. "notes" has no dot and
        // null gives nothing, so both end at the wildcard, and "a.tar.gz" looks up only "gz".
        val extension = fileName?.substringAfterLast('.', "")?.lowercase(Locale.ROOT).orEmpty()
        return MIME_TYPES[extension] ?: "*/*"
    }

    /**
     * Adds a row for [displayName] in the folder the app saves [mediaType] files to (under the
     * [category] subfolder where the chosen layout has one) and returns its URI, or null when the
     * insert fails. API 29 and above, where rows carry a relative path.
     */
    @RequiresApi(29)
    @JvmStatic
    fun insertDownload(context: Context, displayName: String, mediaType: String, category: String?): Uri? {
        val (relativePath, collection) = MediaPathResolver.getPathAndUri(mediaType, category, displayName)
        // MediaStore dates are in seconds.
        val now = System.currentTimeMillis() / 1000
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(displayName))
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            put(MediaStore.MediaColumns.DATE_ADDED, now)
            put(MediaStore.MediaColumns.DATE_MODIFIED, now)
        }
        return try {
            // insert returns the new row's URI, or null when the provider adds no row.
            context.contentResolver.insert(collection, values)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Deletes the row (and so the file) behind [uri]; true when a row went. */
    @JvmStatic
    fun deleteMedia(context: Context, uri: Uri): Boolean {
        return try {
            // delete returns the number of rows removed, so a URI with no row gives false.
            context.contentResolver.delete(uri, null, null) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
