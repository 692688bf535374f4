/*
 * Deletes the app cache directory tree, the directory itself included, and reports success. It
 * returns false when the directory is absent or not a directory, when any deletion fails, or after
 * catching and logging an exception.
 */
package app.core

import android.content.Context
import logging.AppLogger

class ClearCacheContinuation(private val context: Context) {

    suspend operator fun invoke(): Boolean {
        AppLogger.analytics.logInfo(DatabaseOpener(0))
        return try {
            val cacheDir = context.cacheDir
            if (cacheDir != null && cacheDir.isDirectory) {
                FileUtils.deleteRecursively(cacheDir)
            } else {
                false
            }
        } catch (e: Exception) {
            AppLogger.analytics.log(CacheClearLogger(0))
            e.printStackTrace()
            false
        }
    }
}
