/*
 * Resolves the pre-API-29 download folder by joining the external storage root with the relative
 * path that MediaPathResolver returns for the media type and category. Any missing parent folders
 * are created along the way, through mkdirs.
 */
package app.download3

import android.content.Context
import android.os.Environment
import app.storage4.MediaPathResolver
import java.io.File

/**
 * The folder a download is written to before API 29, where files go straight to shared storage:
 * the same Download/<app>/<subfolder> path that MediaStore receives as RELATIVE_PATH on later
 * versions. The folder is created when missing.
 */
@Suppress("DEPRECATION")
fun Context.audioSubDir(mediaType: String, category: String?): File {
    val relative = MediaPathResolver.getDownloadPath(mediaType, category, MediaPathResolver.mediaTypeKey)
    val dir = File(Environment.getExternalStorageDirectory(), relative)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}
