/*
 * Marks a download task as failed through DownloadManager, then reports its media URL to
 * FhdManager as a merge failure.
 */
package app.main

import app.download3.DownloadManager
import app.download4.DownloadTask
import app.parse.FhdManager

internal class MergeFailedHandler(private val download: DownloadTask) {
    suspend fun handle() {
        val entity = download;
        DownloadManager.markFailed(entity, true)
        val url = entity.mediaInfo.url

        FhdManager.reportMergeFailed(url);
    }

}
