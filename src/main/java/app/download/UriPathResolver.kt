/*
 * Resolves a Uri to a filesystem path, first by scheme and then by document authority, falling
 * back to a query of the MediaStore DATA column. Every content lookup goes through
 * queryDataColumn, which turns any failure into null.
 */
package app.download

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Turns a file or content Uri into a path on the device's storage, where one can be found: a
 * file Uri or a plain path gives its path; a document of the external storage provider gives the path under the
 * primary storage, or under [resolvePath]'s removable-storage prefix for another volume; a
 * download or media document and any other content Uri give the data column of the row they name.
 * Null when the Uri names no file on the device.
 */
object UriPathResolver {

    /**
     * [remoteCacheDir] stands before the relative path of a document that lies on a
     * volume other than the primary one (an SD card); without it the volume's mount point
     * (/storage/<volume id>) is used.
     */
    fun resolvePath(context: Context, uri: Uri, remoteCacheDir: String?): String? {
        // A Uri with no scheme counts as a bare path, so "/sdcard/a.mp4" parsed as a Uri comes
        // back unchanged. Scheme matching ignores case.
        if (uri.scheme == null || "file".equals(uri.scheme, ignoreCase = true)) return uri.path
        // Any scheme other than file or content, such as http, has no local path.
        if (!"content".equals(uri.scheme, ignoreCase = true)) return null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // "primary:Download/a.mp4" gives volume "primary" and relative path
                    // "Download/a.mp4". "1A2B-3C4D:Movies/b.mp4" with no remoteCacheDir gives
                    // "/storage/1A2B-3C4D/Movies/b.mp4". An id without a colon keeps the whole id
                    // as the volume and an empty relative path.
                    val volume = docId.substringBefore(':')
                    val relative = docId.substringAfter(':', "")
                    return if ("primary".equals(volume, ignoreCase = true)) {
                        "${Environment.getExternalStorageDirectory()}/$relative"
                    } else {
                        "${remoteCacheDir ?: "/storage/$volume"}/$relative"
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // "raw:" ids already carry the path.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    // An id that is neither raw nor numeric gives null instead of falling through
                    // to the generic query.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id
                    )
                    return queryDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val type = docId.substringBefore(':')
                    // For "video:42" the Video table is queried with _id=42. An unknown type
                    // searches the whole external Files table.
                    val id = docId.substringAfter(':', "")
                    val contentUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    return queryDataColumn(context, contentUri, "_id=?", arrayOf(id))
                }
            }
        }
        // Reached for content Uris that are not documents and for documents of other authorities;
        // the Uri itself is queried.
        return queryDataColumn(context, uri, null, null)
    }

    /** The same lookup as [resolvePath]. */
    fun getPath(context: Context, uri: Uri, remoteCacheDir: String?): String? =
        resolvePath(context, uri, remoteCacheDir)

    /**
     * runCatching turns any exception from the query, such as a SecurityException or a missing
     * DATA column, into null. use closes the cursor, and an empty cursor or a null DATA value also
     * gives null.
     */
    private fun queryDataColumn(context: Context, uri: Uri, selection: String?, args: Array<String>?): String? =
        runCatching {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, args, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
            }
        }.getOrNull()
}
