/*
 * Converts download-engine states and tasks into the LoadingState and LoadingTask values used by
 * the downloading list. parseStatusToLoadingState handles raw parse status codes. toLoadingTask
 * builds a full row from a DownloadTask, taking its state from downloadStateToLoadingState and its
 * sub-task counts from the task's link list.
 */
package app.ui.actions

import app.download3.DownloadStatus
import app.download3.ParseState
import app.download4.DownloadTask
import com.synerix.android.downloader.downloading.data.LoadingState
import com.synerix.android.downloader.downloading.data.LoadingTask
import com.synerix.android.downloader.downloading.data.MediaType

object LoadingStateMapper {

    /**
     * Compares against the ParseState positions, so any other code becomes UNKNOWN rather than
     * failing.
     */
    fun parseStatusToLoadingState(taskStatus: Int): LoadingState {
        return when (taskStatus) {
            ParseState.PARSING.position -> LoadingState.PARSING
            ParseState.PARSE_SUCCESS.position -> LoadingState.PARSE_SUCCESS
            ParseState.PARSE_FAILED.position -> LoadingState.PARSE_FAILED
            else -> LoadingState.UNKNOWN
        }
    }

    fun DownloadStatus.downloadStateToLoadingState(taskVO: DownloadTask): LoadingState {
        return when (this) {
            DownloadStatus.SUCCESS -> {
                // A successful task that is not flagged isOriginal is shown as LOCAL_FILE_DELETED
                // instead of DOWNLOAD_SUCCESS.
                if (taskVO.isOriginal) {
                    LoadingState.DOWNLOAD_SUCCESS
                } else {
                    LoadingState.LOCAL_FILE_DELETED
                }
            }

            DownloadStatus.PAUSED -> {
                LoadingState.DOWNLOAD_PAUSED
            }

            DownloadStatus.FAIL -> {
                LoadingState.DOWNLOAD_FAILED
            }

            else -> {
                // Every status other than SUCCESS, PAUSED and FAIL is treated as still
                // downloading.
                LoadingState.DOWNLOADING
            }
        }
    }

    fun DownloadTask.toLoadingTask(): LoadingTask {
        val mediaInfo = mediaInfo
        // The row's taskId is the media source link. A type string other than video, audio or
        // photo becomes MediaType.UNKNOWN.
        return LoadingTask(
            taskId = mediaInfo.source,
            createTime = mediaInfo.timestamp,
            loadingState = downloadStatus.downloadStateToLoadingState(this),
            mediaType = when (mediaInfo.type) {
                "video" -> MediaType.VIDEO
                "audio" -> MediaType.AUDIO
                "photo" -> MediaType.IMAGE
                else -> MediaType.UNKNOWN
            },
            // The engine's progress callback keeps the percent in retryCount and the speed text in title.
            downloadProgress = retryCount,
            speed = title,
            cover = getPlayUri(),
            authorName = mediaInfo.username,
            avatar = mediaInfo.profilePicUrl,
            mediaDesc = mediaInfo.caption,
            totalSubTaskSize = linkInfoList.size,
            completedSubTaskSize = linkInfoList.count {
                // Compares against the enum ordinal, so reordering DownloadStatus changes this
                // count. Three links with two matching give 3 sub-tasks, 2 completed.
                it.endCause == DownloadStatus.SUCCESS.ordinal
            }
        )
    }
}
