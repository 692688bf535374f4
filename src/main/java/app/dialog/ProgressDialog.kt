/*
 * Shows a message dialog from R.layout.dialog_progress. Each time it starts, its width is set to
 * 80 percent of the default display width and its height wraps the content.
 */
package app.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.TextView
import instagram.video.downloader.story.saver.ig.R

class ProgressDialog(
    context: Context,
    message: String?
): DismissAwareDialog(context, R.style.CustomDialog) {

    private val cancelable = true

    init {
        setContentView(R.layout.dialog_progress)
        findViewById<TextView>(R.id.tvMessage)?.setText(message)
    }

    override fun show() {
        // Calling show while the dialog is already visible does nothing.
        if (isShowing)
            return
        super.show()
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            val width = this@ProgressDialog.context.run {
                val displayMetrics = DisplayMetrics()
                val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // The width is read from the window manager's default display. For example, a
                // display 1080 px wide gives (1080 × 0.8).toInt() = 864 px.
                wm.defaultDisplay.getMetrics(displayMetrics)
                val w = displayMetrics.widthPixels
                (w * 0.8).toInt()
            }
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        if (cancelable.not()) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}
