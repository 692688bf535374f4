/*
 * Invites the user to recommend the app by opening the system share chooser with a formatted text;
 * the close and confirm buttons both end in dismiss, with confirm sharing first. Showing the
 * dialog clears a stored red-dot flag and republishes it through a LiveData shared by all
 * instances, and every show and dismiss logs an event tagged with the from value. onStart sizes
 * the window to 80% of the screen width.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.core.PrefsHelper2
import app.download.EventAgent
import click.throttle.setTrackedClickListener
import app.ui.binding.ConfirmDialogBinding3
import instagram.video.downloader.story.saver.ig.R

class RecommendFriendDialog(context: Context, val from: String) :
    DismissAwareDialog(context, R.style.CustomDialog) {

    /**
     * Inflated at construction from the dialog's own inflater; onCreate then installs its root as
     * content.
     */
    val binding: ConfirmDialogBinding3 = ConfirmDialogBinding3.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.closeButton.setTrackedClickListener(500) {
            dismiss()
        }
        binding.confirmButton.setTrackedClickListener(500) {
            // Uses the dialog's context, which need not be an Activity, hence
            // FLAG_ACTIVITY_NEW_TASK on the chooser.
            shareLocalFiles(context)
            dismiss()
        }
    }

    /** Shares the app's recommendation text through the system chooser. */
    private fun shareLocalFiles(context: Context) {
        val text = context.getString(R.string.share_text, context.getString(R.string.app_name))
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            val dm = DisplayMetrics()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels
            // Width is 80% of the display width, e.g. 1080 px wide gives (1080 * 0.8).toInt() =
            // 864 px; height wraps content.
            setLayout(
                (width * .8).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // Taps outside are ignored while back still cancels.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

    override fun show() {
        super.show()
        PrefsHelper2.putBoolean2(context, redDotPrefKey, false)
        // Reads the flag back with default true, so observers get the stored value; setValue
        // requires the main thread.
        redDotVisible.setValue(PrefsHelper2.getBoolean2(context, redDotPrefKey, true))
        EventAgent.logEvent(
            "recommend_dialog_show",
            bundleOf("from" to from)
        )
    }

    override fun dismiss() {
        super.dismiss()
        EventAgent.logEvent(
            "recommend_dialog_hide",
            bundleOf("from" to from)
        )
    }

    companion object {
        private const val redDotPrefKey = "recommend_show_red_dot"

        /**
         * Companion-level, so one value is shared by every instance and stays unset until the
         * first show.
         */
        val redDotVisible = MutableLiveData<Boolean>()
    }
}
