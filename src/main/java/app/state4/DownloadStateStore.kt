/*
 * setStatus hands the status to AdStateHolder and then copies AdStateHolder.state back, so the
 * field holds whatever the holder kept. The field stays null until setStatus is first called.
 */
package app.state4

import app.status.DownloadStatus

/** The story-link check's status as Java callers reach it; the state itself lives in [AdStateHolder]. */
object DownloadStateStore {
    /** The last status set, mirrored from [AdStateHolder.state]. */
    @JvmField
    var status: DownloadStatus? = null

    @JvmStatic
    fun setStatus(newStatus: DownloadStatus) {
        AdStateHolder.setState(newStatus)
        status = AdStateHolder.state
    }
}
