/*
 * Opens the more-options dialog for a recent download from home, logging the click first. The
 * dialog is committed only when the context is a FragmentActivity that is neither finishing nor
 * destroyed; otherwise only the event is logged.
 */
package app.home

import android.content.Context

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.compose.y1_2

import app.download.EventAgent
import app.dialog.RecentItemMoreDialog

import app.home.viewmodel.RecentDownloadsViewModel
import app.home.viewmodel.RecentItemMenuListener

import app.download4.DownloadRecord

class RecentDownloadMoreClick(
    val context: Context,
    val aiState: RecentDownloadsViewModel,
    val viewModel: DownloadRecord,
) : () -> Any? {
    override fun invoke(): Any {
        val context = this.context
        EventAgent.logEvent("recent_download_click_more", null)
        val menuListener = RecentItemMenuListener(context, aiState, viewModel)
        val callback = y1_2(2)
        val dialog = RecentItemMoreDialog(context, viewModel, menuListener, callback, null, "home")
        if (context is FragmentActivity) {
            // Failures while showing the dialog are ignored
            runCatching {
                if (!context.isFinishing && !context.isDestroyed) {
                    val fragmentManager = context.supportFragmentManager
                    if (dialog.isAdded) {
                        dialog.dismissAllowingStateLoss()
                    }
                    // A previous DialogFragment found by the same null tag is dismissed before the
                    // new dialog is added.
                    val previous = fragmentManager.findFragmentByTag(null) as? DialogFragment
                    if (previous != null && previous.isAdded) {
                        previous.dismissAllowingStateLoss()
                    }
                    // commitNowAllowingStateLoss adds the dialog synchronously and does not throw
                    // when the activity state is already saved.
                    fragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .add(dialog, null)
                        .commitNowAllowingStateLoss()
                }
            }
        }
        return Unit
    }
}
