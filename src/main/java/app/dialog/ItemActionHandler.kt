/*
 * Handles two kinds of item click, chosen by kind. Kind 0 starts deletion from a file dialog, with
 * a per-link picker when the task has several links and a simple confirmation when it has one. Any
 * other kind re-parses the clicked floating media item's link, or shows a network error toast when
 * offline.
 */
package app.dialog

import android.view.View
import app.executor.BackgroundExecutor
import com.blankj.utilcode.util.NetworkUtils
import app.download.AppUtil
import app.download.EventAgent
import app.floating3.MediaAdapter
import app.mediadelete.ui.DeleteConfirmDialog
import app.mediadelete.ui.MediaSelectDeleteDialog
import app.parse.DownloaderSettings
import app.download4.TaskSource
import app.core.NetworkErrorToastRunnable
import com.blankj.utilcode.util.ThreadUtils

class ItemActionHandler(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as FileOperationDialog
                value as View
                val task = dialog.taskVO
                // With more than one link, the user picks which links to delete, and
                // DeleteConfirmCallback decides between whole and partial deletion. A single link
                // needs only a yes/no confirm that deletes the video.
                if (task.linkInfoList.size > 1) {
                    val callback = DeleteConfirmCallback(dialog)
                    AppUtil.showDialogFragment(
                        MediaSelectDeleteDialog(task, callback),
                        dialog.mContext
                    )
                } else {
                    BackgroundExecutor.execute(
                        DeleteConfirmDialog(
                            dialog.mContext,
                            VideoDeleteCallback(dialog)
                        )
                    )
                }
                // The extraction-delete event is logged only for tasks whose media source is
                // "audio".
                if (task.mediaInfo.source == "audio") {
                    EventAgent.logEvent(
                        "click_extraction_delete", null
                    )
                }
                // The file dialog is closed right after the delete dialog is requested, so the
                // file dialog is not left open behind it.
                dialog.dismissSafely()
                return Unit
            }

            else -> {
                val holder = target as MediaAdapter.MediaViewHolder
                value as View
                val current = holder.currentItem
                if (current != null) {
                    EventAgent.logEvent("floating_parse_start", null)
                    // The connection is checked before parsing, and the offline toast is posted to
                    // the UI thread.
                    if (NetworkUtils.isConnected()) {
                        // The link is parsed again, tagged TaskSource.RETRY.
                        DownloaderSettings.startParse(current.link, TaskSource.RETRY)
                    } else {
                        ThreadUtils.runOnUiThread(NetworkErrorToastRunnable())
                    }
                }
                return Unit
            }
        }
    }
}
