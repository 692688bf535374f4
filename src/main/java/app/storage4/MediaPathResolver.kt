/*
 * Turns a media type, channel name and folder layout into a relative save folder and a matching
 * MediaStore collection URI. getPathAndUri passes the shared mediaTypeKey to getSavePath, which
 * picks either the camera folder or the getDownloadPath and resolveSubfolder route. It then tests
 * the same condition to choose the URI, so the path and the collection stay in step.
 */
package app.storage4

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import util.CacheDirUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaPathResolver {
    val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd", Locale.US)
    }
    var mediaTypeKey = "media_type"

    /** The chosen folder layout ("media_type", "username", "username_date", "custom" ...), set at startup. */
    var pathType: String
        get() = mediaTypeKey
        set(value) {
            mediaTypeKey = value
        }
    val heicExtensions = HashSet<String>().apply { add(".heic") }

    /**
     * Example: type "video" with layout "media_type" gives "Download/<app folder>/video", because
     * DIRECTORY_DOWNLOADS is "Download".
     */
    fun getDownloadPath(type: String, channel: String?, pathType: String): String {
        val root = Environment.DIRECTORY_DOWNLOADS
        val sep = "/"
        val appFolder = CacheDirUtils.appFolderName
        val sub = resolveSubfolder(type, channel, pathType)
        return buildString {
            append(root)
            append(sep)
            append(appFolder)
            append(sep)
            append(sub)
        }
    }

    /**
     * Any other layout, "custom" included, falls back to the media type. A null or empty channel
     * becomes "default", so "username_date" with no channel gives "default", a separator and
     * today's eight-digit date.
     */
    fun resolveSubfolder(mediaType: String, channel: String?, pathType: String): String {
        return when (pathType) {
            "username" -> {
                if (channel.isNullOrEmpty()) {
                    "default"
                } else {
                    channel
                }
            }
            "username_date" -> {
                val user = if (channel.isNullOrEmpty()) {
                    "default"
                } else {
                    channel
                }
                val after = dateFormat.format(Date())
                user.plus(File.separator).plus(after)
            }
            else -> mediaType
        }
    }

    fun getSavePath(type: String, channel: String?, filename: String, pathMode: String): String {
        // "system_album" sends every type except audio to the camera folder, while a .heic name
        // sends any type there, audio included.
        return if ((pathMode == "system_album" && type != "audio") || hasHeicExtension(filename)) {
            Environment.DIRECTORY_DCIM + "/Camera"
        } else {
            getDownloadPath(type, channel, pathMode)
        }
    }

    fun hasHeicExtension(filename: String): Boolean {
        val lower = filename.lowercase(Locale.ROOT)
        return heicExtensions.any { lower.endsWith(it) }
    }

    fun getPathAndUri(type: String, channelId: String?, fileName: String): Pair<String, Uri> {
        val path = getSavePath(type, channelId, fileName, mediaTypeKey)
        // This must match the condition in getSavePath. "image" maps to the Images collection and
        // every other type maps to the Video collection.
        val uri = if ((mediaTypeKey == "system_album" && type != "audio") || hasHeicExtension(fileName)) {
            when (type) {
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
        } else {
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        }
        return Pair(path, uri)
    }

    fun getDocumentId(uriString: String?): String {
        return if (uriString == null) {
            ""
        } else {
            // Only the second ":"-separated piece of the path is kept, so "/tree/primary:Download"
            // yields "Download". A path without a colon yields "". A null path makes the size
            // check throw, and runCatching also turns that into "".
            Result.runCatching {
                val split = Uri.parse(uriString).path?.split(":")
                split.takeIf { it?.size!! >= 2 }?.get(1) ?: ""
            }.getOrDefault("")
        }
    }

}
