/*
 * Holds a preview page's task in a single JVM field that Java reads directly.
 */
package app.media

import app.download4.DownloadTask

/**
 * One page of the preview: the download task it shows. taskItem and taskVO are the same task.
 */
class TaskItemWrapper(@JvmField val taskVO: DownloadTask) {
    val taskItem: DownloadTask
        get() = taskVO
}
