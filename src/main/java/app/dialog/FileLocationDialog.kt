/*
 * Dialog that shows a file path under a single action label. The label reads the feedback string
 * when a feedback source is given and the copy-name string otherwise. Both the label and the value
 * view get their click handlers through ThemeUtils. Each time the dialog starts, its window is
 * resized to 80% of the screen width.
 */
package app.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import click.throttle.ThemeUtils
import app.ui.binding.LabelBaseBinding
import instagram.video.downloader.story.saver.ig.R

class FileLocationDialog(context: Context, filePath: String?, feedbackSource: String? = null) : DismissAwareDialog(context, R.style.CustomDialog) {

    val cancelOnOutsideTouch = true
    /**
     * True only when a feedbackSource was passed; it picks the label text in init.
     */
    val feedbackMode = lazy { feedbackSource != null }

    init {
        val inflater = LayoutInflater.from(context)
        val binding = LabelBaseBinding.inflate(inflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // A null path is shown as empty text.
        binding.subLabelView.setText(filePath ?: "")
        binding.labelView.setText(if (feedbackMode.value) R.string.feedback else R.string.copy_name)
        ThemeUtils.setTrackedClickListener(
            500,
            CopyFileNameClickListener(
                this,
                context,
                filePath,
                feedbackSource
            ), binding.labelView
        )
        ThemeUtils.setTrackedClickListener(
            500, ClickHandler2(this, 0),
            binding.valueView
        )
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val displayMetrics = DisplayMetrics()
            (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(
                displayMetrics
            )
            // Width is 80% of the display width, so 1080 px gives 864; -2 is WRAP_CONTENT, so the
            // height follows the content.
            window.setLayout((displayMetrics.widthPixels * 0.8).toInt(), -2)
        }
        @Suppress("KotlinConstantConditions")
        if (!cancelOnOutsideTouch) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    /**
     * Calling show on a dialog that is already on screen does nothing.
     */
    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
    }
}
