/*
 * Uploads each file in the app's cache log directory as background work, tagging every upload with
 * a uuid taken from the input data. Before reading the files, it notifies the scheduler's listener
 * and flushes the log appender. Files that upload successfully are deleted unless their name holds
 * today's date, and the outcome becomes a success or failure result.
 */
package com.synerix.log.collect

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tencent.mars.xlog.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.collect.UploadLogScheduler
import logging.AppLogger

class UploadLogWorker(private val appContext: Context, parameters: WorkerParameters) :
    CoroutineWorker(appContext, parameters) {

    private suspend fun uploadFile(
        uuid: String,
        file: File,
        fileName: String
    ): Boolean {
        // If the scheduler has no upload job set, nothing is sent and the file counts as failed.
        val bugReportService = UploadLogScheduler.uploadJob ?: return false
        return bugReportService.upload(uuid, fileName, file)
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val result = try {
                val cacheLogDirPath = appContext.filesDir.toString() + "/user_log/cache_log"
                // Eight digits, year then month then day, matched against file names to spot
                // today's file.
                val currentDataStr = SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.US
                ).format(System.currentTimeMillis())

                // A missing uuid falls back to the literal "default".
                val lastUpUid = inputData.getString("key_uuid") ?: "default"
                var lastUpResult = false
                UploadLogScheduler.uploadListener?.onBeforeUploadLog()
                // Flushing first writes buffered log lines to disk, so the files listed below hold
                // them.
                Log.appenderFlush()
                File(cacheLogDirPath).let { file ->
                    if (file.isDirectory) {
                        file.listFiles()?.forEach {
                            val fileSize =
                                it.length().toFloat() / 1020 / 1024

                            AppLogger.tag("UploadLogWorker")
                            AppLogger.i { "upload log file: ${it.name}, size: $fileSize" }

                            // This is overwritten for every file, so after the loop it holds only
                            // the last file's outcome.
                            lastUpResult = uploadFile(lastUpUid, it, it.name)
                            if (lastUpResult) {
                                // today's log file is kept
                                if (!it.name.contains(currentDataStr)) {
                                    // Only successfully uploaded files reach here; a failed delete
                                    // is only logged.
                                    val deleteResult = it.delete()
                                    AppLogger.tag("UploadLogWorker")
                                    AppLogger.i { "delete log file: ${it.name}, result: $deleteResult" }
                                }
                            }
                        }
                    }
                    // An absent path or one with zero length counts as nothing to upload and
                    // reports success.
                    if (file.exists() && file.length() != 0L) {
                        lastUpResult
                    } else {
                        AppLogger.tag("UploadLogWorker")
                        AppLogger.i { "no log to upload" }
                        true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            return@withContext result
        }.let {
            // Result.failure() does not ask WorkManager to retry this work.
            if (it) {
                return@let Result.success()
            }
            Result.failure()
        }
    }
}
