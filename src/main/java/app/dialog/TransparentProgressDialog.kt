/*
 * Shows a full-screen dialog with the transparent style from R.layout.dialog_ad_progress, with an
 * optional message. The cancelable flag decides whether back presses and outside touches can close
 * it.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import instagram.video.downloader.story.saver.ig.R

class TransparentProgressDialog(
    activity: Activity,
    private val message: String?,
    private val cancelable: Boolean
) :
    DismissAwareDialog(activity, R.style.TransparentDialog) {

    init {
        // The flag is cleared on the window at construction, before onCreate sets the content.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ad_progress)
        // A null message leaves the text the layout already defines.
        message?.let {
            findViewById<TextView>(R.id.tvMessage)?.text = it
        }
    }

    override fun onStart() {
        super.onStart()
        // Both dimensions match the parent, so the transparent window covers the whole screen.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // With cancelable false, neither the back key nor a touch outside dismisses the dialog, so
        // it must be closed from code.
        if (!cancelable) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }
}
