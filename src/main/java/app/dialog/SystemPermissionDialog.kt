/*
 * A permission prompt whose layout is inflated at construction and set as the content in onCreate.
 * Taps on close and allow go through tracked click listeners to DialogCancelClick and
 * DialogConfirmClick, which receive this dialog. On each start the window is sized to 80% of the
 * screen width, and outside taps are disabled. onCloseClick and onAllowClick are public
 * properties; this class never calls them itself.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import app.ui.binding.DialogSystemPermissionBinding
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R

class SystemPermissionDialog(
    mContext: Context,
    val onCloseClick: () -> Unit,
    val onAllowClick: () -> Unit,
) : DismissAwareDialog(mContext, R.style.CustomDialog) {
    val binding = DialogSystemPermissionBinding.inflate(LayoutInflater.from(context))

    init {
        window?.apply {
            // Clearing FLAG_ALT_FOCUSABLE_IM lets this focusable dialog window work with the soft
            // keyboard.
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ThemeUtils.setTrackedClickListener(500, DialogCancelClick(this), binding.ivClose)

        ThemeUtils.setTrackedClickListener(500, DialogConfirmClick(this), binding.tvAllow)
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val metrics = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            // For example, a 720 px wide screen gives a 576 px wide dialog; the height wraps the
            // content.
            window.setLayout((metrics.widthPixels * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // The back key cancels the dialog, but taps outside it do not.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(true)
    }
}
