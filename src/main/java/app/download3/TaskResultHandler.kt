/*
 * Handles a download task's latest state. It refreshes the task, replaces it in DownloadManager's
 * list and routes it to the manager's flows. For successful tasks it also records the saved files
 * in PendingFileRegistry. When the media info's downloadRecord is 1, it logs success or failure
 * analytics events. syncTask and onTaskStatusChanged both work on the task given at construction.
 */
package app.download3

import android.os.Bundle
import android.os.SystemClock
import analytics.report.reportDownloadSucceed
import app.download.EventAgent
import app.download4.DownloadTask
import app.util.mustEmit
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloads.db.MediaInfoDatabase2
import media.files.FileUtils
import app.download3.DownloadManager.activeTaskFlow
import app.download3.DownloadManager.removedTasksFlow
import app.download3.DownloadManager.updateFlow
import app.download3.DownloadManager.updateTaskInList
import app.instagram.pattern.InstagramLinkParser

class TaskResultHandler(owner: Any, task: DownloadTask) {
    private val task = task

    /**
     * Refreshes the status, replaces the task in the manager's list and emits it on
     * removedTasksFlow, without setting the update or active flow.
     */
    internal fun syncTask() {
        val task = task
        task.updateStatus()

        updateTaskInList(task)

        mustEmit(removedTasksFlow, task)
    }

    internal fun onTaskStatusChanged() {
        val task = task
        val status = task.downloadStatus
        val isSuccess = status == DownloadStatus.SUCCESS
        val isPaused = status == DownloadStatus.PAUSED

        if (isSuccess) {
            val context = AppContextHolder.a()
            // Locking on the registry appends each path and its size together, so index i of
            // filePaths matches index i of fileSizes for writers that use the same lock.
            synchronized(PendingFileRegistry) {
                // Only the first successful task stores the application context; later tasks keep
                // that one.
                if (PendingFileRegistry.context == null) {
                    PendingFileRegistry.context = context.applicationContext
                }
                // Links without a localFilePath are skipped and add no size.
                task.linkInfoList.forEach { linkInfo ->
                    linkInfo.localFilePath?.let { path ->
                        PendingFileRegistry.filePaths.add(path)
                        PendingFileRegistry.fileSizes.add(FileUtils.getFileSize(context, path))
                    }
                }
            }
        }
        // Paused tasks are left untouched; successful ones go to the update flow, the rest to the active flow
        if (isSuccess || !isPaused) {
            task.updateStatus()

            updateTaskInList(task)

            (if (isSuccess) updateFlow else activeTaskFlow).value = task

            // Every non-paused task is also emitted on removedTasksFlow, after its flow value is
            // set.
            mustEmit(removedTasksFlow, task)
        }

        val mediaInfo = task.mediaInfo
        // Events are logged only while downloadRecord is 1. On success it becomes 2, so a repeated
        // success callback for the same mediaInfo logs nothing more, while failures leave it at 1.
        if (mediaInfo.downloadRecord == 1) {
            // Maps the numeric origin to an event label; for example, from = 7 gives
            // "batch_story", and any value outside 0 to 16 gives "unknown".
            val str = when (mediaInfo.from) {
                0 -> "link_share"
                1 -> "link_fcm"
                2 -> "link_copy"
                3 -> "link_modify"
                4 -> "web_copy"
                5 -> "web"
                6 -> "batch_post"
                7 -> "batch_story"
                8 -> "batch_explore"
                9 -> "batch_like"
                10 -> "batch_collection"
                11 -> "trending"
                12 -> "extract"
                13 -> "photo_enhance"
                14 -> "video_enhance"
                15 -> "floating"
                16 -> "event"
                else -> "unknown"
            }

            if (task.downloadStatus == DownloadStatus.SUCCESS) {
                mediaInfo.downloadRecord = 2

                EventAgent.logEvent(
                    "ins_download_success",
                    Bundle().apply {
                        val linkInfoList = task.linkInfoList
                        // More than one link is tagged MultiPhoto whatever its type. A single link
                        // is tagged by its type, so "audio" gives Audio and anything but video or
                        // audio gives SinglePhoto. An empty list gives the text "null".
                        val typeTag = when {
                            linkInfoList.size > 1 -> "MultiPhoto"
                            linkInfoList.isNotEmpty() -> {
                                val first = linkInfoList[0]
                                when {
                                    first.type == "video" -> "Video"
                                    first.type == "audio" -> "Audio"
                                    else -> "SinglePhoto"
                                }
                            }

                            else -> "null"
                        }
                        putString("type", typeTag)
                        putString("from", str)
                        putInt("method", 1)
                        putLong("content", mediaInfo.totalLength)
                        putString("species",
                            InstagramLinkParser.detectLinkType(mediaInfo.source))
                        // Only a first link of type video adds the star field, with the file size
                        // read from its localUri.
                        task.linkInfoList.getOrNull(0)?.let { first ->
                            if (first.type == "video") {
                                putString(
                                    "star",
                                    "videoSize-" + FileUtils.getFileSize(AppContextHolder.a(), first.localUri)
                                )
                            }
                        }
                        // task.fileSize is subtracted from elapsedRealtime here; for example,
                        // 10000 and a current reading of 25500 give (15500 / 1000) = "15s", and
                        // zero skips the field.
                        if (task.fileSize != 0L) {
                            val duration = (SystemClock.elapsedRealtime() - task.fileSize) / 1000
                            putString("index", "${duration}s")
                        }
                    }
                )
                // The downloadRecord change is persisted only when the database instance exists;
                // otherwise it stays in memory.
                val database = MediaInfoDatabase2.instance
                if (database != null) {
                    database.mediaInfoDao().update(mediaInfo)
                }
            } else {
                EventAgent.logEvent(
                    "ins_download_failed",
                    Bundle().apply {
                        // cause is the status position and real_cause its name; for example, FAIL
                        // gives 1 and "FAIL". This branch covers PAUSED and every other
                        // non-success status.
                        putInt("cause", task.downloadStatus.position)
                        putString("real_cause", task.downloadStatus.name)
                        putString("site", mediaInfo.source)
                        putString("from", str)
                        putInt("method", 1)
                        putLong("content", mediaInfo.totalLength)
                        if (task.fileSize != 0L) {
                            val duration = (SystemClock.elapsedRealtime() - task.fileSize) / 1000
                            putString("index", "${duration}s")
                        }
                    }
                )
            }
        }

        // Runs on every success regardless of downloadRecord, so reportDownloadSucceed fires even
        // when the events above were skipped.
        if (task.downloadStatus == DownloadStatus.SUCCESS) {
            reportDownloadSucceed(
                isItem = false,
                info = task.toAnalyticsEvent(),
                downloadUrl = null,
                savedPath = "null",
                type = mediaInfo.type,
                fileSize = "null",
                title = null,
                startTime = task.startTime,
                unique = task.localUri
            )
        }
    }
}
