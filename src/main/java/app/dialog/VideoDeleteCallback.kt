/*
 * Logs the delete event, tagged as coming from the MORE sheet, then passes the keep-or-remove-file
 * answer to FileOperationDialog.delete.
 */
package app.dialog

import androidx.core.os.bundleOf
import app.core.BooleanCallback
import app.download.EventAgent

/**
 * The answer of the delete confirmation for a task with a single link: the task is deleted, and
 * its file too when [onResult] is given true.
 */
class VideoDeleteCallback(private val dialog: FileOperationDialog) : BooleanCallback {
    override fun onResult(res: Boolean) {
        // The event is logged whatever res is, and before the delete runs.
        EventAgent.logEvent("action_video_delete", bundleOf(Pair("from", "MORE")))
        dialog.delete(res)
    }
}
