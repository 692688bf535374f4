/*
 * Confirmation dialog built on a ConfirmDialogBindingBase layout. It shows an optional title and
 * confirm label, hides the description and image, and wires the confirm row to onConfirm and the
 * cancel text to the preview invoker, both through ThemeUtils.setTrackedClickListener with the
 * value 500. On start it sizes the window to 80% of the display width with wrapped height.
 * Touching outside does not close it, but it stays cancelable.
 */
package app.callbacks

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.browser.LinkDialogPreviewInvoker
import app.dialog.DismissAwareDialog
import app.ui.binding.ConfirmDialogBindingBase
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R

class DetectLinkDialog(
    context: Context, title: String?,
    confirmText: String?,
    onConfirm: () -> Unit,
    previewInvoker: LinkDialogPreviewInvoker? = null,
) :
    DismissAwareDialog(context, R.style.CustomDialog) {

    companion object {
        /**
         * Null or empty text sets the view to GONE; non-empty text is set without touching
         * visibility, so a view already hidden stays hidden.
         */
        fun TextView.setTextOrHide(text: String?) {
            if (text.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                setText(text)
            }
        }
    }

    init {
        val binding = ConfirmDialogBindingBase.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val tvTitle: TextView = binding.tvTitle
        tvTitle.setTextOrHide(title)
        val tvDesc: View = binding.tvDesc
        tvDesc.setVisibility(View.GONE)
        val tvConfirm: TextView = binding.tvConfirm
        tvConfirm.setTextOrHide(confirmText)
        val imageView: ImageView = binding.ivImage
        imageView.setVisibility(View.GONE)
        val llConfirm: LinearLayout = binding.llConfirm
        ThemeUtils.setTrackedClickListener(500, ClickActionListener(this, onConfirm), llConfirm)
        val tvCancel: TextView = binding.tvCancel

        ThemeUtils.setTrackedClickListener(500, AfterClickListener(this, previewInvoker), tvCancel)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            // Metrics come from the default display; with a width of 1080 px the window becomes
            // (int)(1080 * 0.8) = 864 px wide.
            val dm = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getMetrics(dm)
            window.setLayout(
                (dm.widthPixels * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Both flags are applied in onStart, so they are set again each time the dialog starts.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }
}
