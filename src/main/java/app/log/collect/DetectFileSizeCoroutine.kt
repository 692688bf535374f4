/*
 * Scans the top-level entries of the log cache directory, logs each size in megabytes, and deletes
 * those strictly above maxSizeMb.
 */
package app.log.collect

import logging.AppLogger
import java.io.File

/**
 * Check if it exceeds the limit, if so, delete the file.
 */
internal fun LogCollectTree.detectFileSize() {
    val logPath = File(cachePath)
    val logFiles = if (logPath.exists() && logPath.isDirectory) logPath.listFiles() ?: emptyArray() else arrayOf()
    for (logFile in logFiles) {
        // A vanished file gets -1, a negative size, so it is never deleted. 5,242,880 bytes gives
        // 5.0 MB.
        val fileSizeLength = if (logFile.exists()) logFile.length() else -1L // in bytes
        val fileSizeMegaBytes = fileSizeLength / 1024f / 1024f // in MB
        AppLogger.tag("LogFile")
        AppLogger.log { "fileSize=${fileSizeMegaBytes}, filename=${logFile.name}" }
        if (fileSizeMegaBytes > maxSizeMb) {
            val isDeleted = logFile.delete()
            AppLogger.tag("LogFile")
            AppLogger.log { "file is deleted: $isDeleted" }
        }
    }
}
