/*
 * Handles the wallpaper control of the landscape preview. After logging the click, a visible
 * download button means the media is not ready. A visible progress bar then shows a wait message;
 * otherwise a download guide dialog is run through the background executor. The controller sets
 * the wallpaper only when the download button is hidden.
 */
package app.zenroto.userinfo

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.download.EventAgent
import app.zenroto.ui.PreviewLayoutController
import app.toast.ToastHelper
import app.enhance2.SupplierAction
import app.dialog.DownloadGuideDialog
import app.executor.BackgroundExecutor
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout

internal class WallpaperClickListener(
    private val layout: MultiInfoHorizontalLayout,
    private val callback: PreviewLayoutController,
) : View.OnClickListener {
    override fun onClick(view: View) {
        EventAgent.logEvent("wallpaper_btn_click", bundleOf("from" to "preview", "data" to layout.source))

        val binding = layout.binding
        // The media is not downloaded yet: wait for the running download or offer to download it
        if (binding.rlDownloadBtn.isVisible) {
            if (binding.progressBar.isVisible) {
                ToastHelper.showResText(R.string.downloading_wait)
                return
            }
            val context = layout.context
            val action = SupplierAction(layout, 1)
            BackgroundExecutor.execute(DownloadGuideDialog(context, { action.invoke() }))
            return
        }
        callback.onSetWallpaper()
    }

}
