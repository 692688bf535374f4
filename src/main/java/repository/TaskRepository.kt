/*
 * Finds a download with a linear scan of the download manager's current tasks, compared by their
 * media source.
 */
package repository

import android.content.Context
import app.download3.DownloadManager
import app.download4.DownloadTask

/** Looks up the download list. */
object TaskRepository {
    /** The download whose source link is [sourceKey]; null when there is none. */
    fun findTask(context: Context, sourceKey: String?): DownloadTask? {
        if (sourceKey == null) return null
        // When several tasks share a source, the first one wins; context is not read.
        return DownloadManager.tasks.firstOrNull { it.mediaInfo.source == sourceKey }
    }
}
