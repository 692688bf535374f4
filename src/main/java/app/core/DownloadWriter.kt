/*
 * Copies the source into a MediaOutputTarget built from the constructor values. One prepareOutput
 * call does the whole job and records the result in savedPath.
 */
package app.core

import android.content.Context
import android.net.Uri
import app.download3.MediaOutputTarget
import logging.AppLogger
import java.io.File
import java.io.InputStream

/**
 * Saves a file the app already has (an edited video, a generated image...) where downloads go:
 * the chosen SD or custom folder, or the gallery, under displayName. channel names the sub-folder
 * (the author), mediaType the kind of media ("video", "image", ...).
 */
class DownloadWriter(
    private val context: Context,
    private val source: String,
    private val displayName: String,
    private val channel: String?,
    private val mediaType: String,
) {
    /** Where the copy went (a content uri or a path); null until [prepareOutput] succeeds. */
    var savedPath: String? = null
        private set

    /** Copies the source into place; false when the source can't be read or the copy fails. */
    fun prepareOutput(): Boolean {
        // A null channel is passed on as an empty string.
        val target = MediaOutputTarget(context, source, mediaType, displayName, channel ?: "")
        return try {
            // use closes both streams even when the copy throws.
            openSource().use { input ->
                target.getOutputStream().use { output -> input.copyTo(output) }
            }
            // Clears the pending flag of the gallery row, so the file shows in the gallery.
            runCatching { target.abort() }
            // Set only after the copy has finished, so a failed save leaves savedPath as it was.
            savedPath = target.savedPath
            true
        } catch (e: Exception) {
            // Any failure, from opening the source to writing, is logged and returned as false.
            AppLogger.log { "DownloadWriter: failed to save $source: $e" }
            false
        }
    }

    private fun openSource(): InputStream {
        val uri = Uri.parse(source)
        // content, file and android.resource uris go through the ContentResolver. Anything else,
        // such as a plain path with no scheme, is read as a file. A null stream becomes an
        // exception, so prepareOutput returns false.
        return when (uri.scheme) {
            "content", "file", "android.resource" -> context.contentResolver.openInputStream(uri)
                ?: throw IllegalStateException("cannot open $source")
            else -> File(source).inputStream()
        }
    }
}
