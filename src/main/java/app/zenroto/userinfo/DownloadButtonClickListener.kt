/*
 * Handles a tap on the preview's action button. It logs a click event, then checks which views in
 * the layout's binding are visible. It either tells the user a download is still running, shows
 * the download guide dialog through BackgroundExecutor, or asks the controller to set the
 * wallpaper.
 */
package app.zenroto.userinfo

import android.os.Bundle
import android.view.View
import app.executor.BackgroundExecutor
import app.dialog.DownloadGuideDialog
import app.download.EventAgent
import app.zenroto.ui.PreviewLayoutController
import app.parse.ActivityActionSupplier
import app.toast.ToastHelper
import app.ui.binding.VideoPlayerBinding
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout

internal class DownloadButtonClickListener(private val layout: MultiInfoLayout, private val controller: PreviewLayoutController) :
    View.OnClickListener {

    override fun onClick(v: View) {
        EventAgent.logEvent("wallpaper_btn_click", Bundle().apply {
            putString("from", "preview")
            putString("data", this@DownloadButtonClickListener.layout.reportData)
        })
        val binding: VideoPlayerBinding = this.layout.binding
        // A visibility of 0 is View.VISIBLE. While the download button area is visible, the
        // wallpaper path never runs.
        if (binding.rlDownloadBtn.visibility == 0) {
            // A download is still running: only tell the user to wait.
            if (binding.progressBar.visibility == 0) {
                ToastHelper.showResText(R.string.downloading_wait)
                return
            }
            val context = this.layout.context
            BackgroundExecutor.execute(DownloadGuideDialog(context, { ActivityActionSupplier(this.layout, 4).invoke() }))
            return
        }
        // This is reached only when the download button area is invisible or gone.
        this.controller.onSetWallpaper()
    }
}
