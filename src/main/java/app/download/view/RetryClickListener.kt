/*
 * Retries a failed download on click. With no network it only shows a toast. Otherwise the error
 * handler runs first, with item and copy-link actions, and a plain restart happens only when the
 * handler declines.
 */
package app.download.view

import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import app.ui.actions.DownloadErrorHandler
import instagram.video.downloader.story.saver.ig.R
import app.toast.ToastHelper

class RetryClickListener(private val host: TaskGridViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val task = host.taskVO ?: return
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showResText(R.string.please_check_your_network)
            return
        }
        val handled = DownloadErrorHandler.handleError(
            task.error as? Exception,
            view.context,
            ItemViewAction(view, host, task),
            CopyLinkAction(view, host, task)
        )
        if (!handled) {
            host.startDownload(task, view)
        }
    }
}
