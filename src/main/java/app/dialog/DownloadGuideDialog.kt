/*
 * Builds a guide dialog whose download button runs a caller action through DownloadClickListener
 * and whose close icon dismisses it. When the host is a ZenroToActivity in landscape, the top
 * image is hidden. Each time the dialog starts, it is sized from the device's shorter screen side.
 */
package app.dialog

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.core.OrientationUtils
import app.databinding.DialogDownloadGuideBinding
import app.download.EventAgent
import app.util.throttleClick
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

class DownloadGuideDialog(
    context: Context,
    onDownload: () -> Unit
): DismissAwareDialog(context, R.style.CustomDialog) {

    private val cancelable = true

    init {
        DialogDownloadGuideBinding.inflate(LayoutInflater.from(context)).run {
            setContentView(root)
            downloadButton.setOnClickListener(DownloadClickListener(this@DownloadGuideDialog, onDownload))
            // The close icon is wired through throttleClick with 500 as its first argument, and
            // that click dismisses the dialog.
            throttleClick(500, { dismiss() }, ivClose)
            // The top image is hidden only for a ZenroToActivity in landscape; any other
            // context, including a null cast, keeps it visible.
            val landscape = (context as? ZenroToActivity)?.run {
                OrientationUtils.isLandscape(this)
            } == true
            val visible = if (landscape) View.GONE else View.VISIBLE
            ivTop.visibility = visible
        }
    }

    override fun show() {
        // Returning early while the dialog is showing stops the show event from being logged twice
        // for one display.
        if (isShowing)
            return
        EventAgent.logEvent("download_guide_dialog_show", null)
        super.show()
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            // This takes widthPixels only when it is not larger than heightPixels, so it always
            // uses the shorter side, then scales it by 0.8. For example, 1080×2400 and 2400×1080
            // both give 864 px. The values come from the system resources, not from this window.
            val width = (Resources.getSystem().displayMetrics.widthPixels.takeIf { width ->
                Resources.getSystem().displayMetrics.widthPixels <= Resources.getSystem().displayMetrics.heightPixels
            } ?: Resources.getSystem().displayMetrics.heightPixels).run {
                (this * 0.8).toInt()
            }
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        if (cancelable.not()) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}
