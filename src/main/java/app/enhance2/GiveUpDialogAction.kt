/*
 * Runs one of two actions, chosen by kind. Kind 0 casts target to PhotoEnhanceActivity, logs
 * analytics and shows a cancelable confirm dialog asking whether to give up enhancing. It stores
 * the dialog on the activity so that later calls skip it while it is showing. Every other kind
 * casts target to a function and calls it.
 */
package app.enhance2

import app.download.EventAgent
import app.dialog.ConfirmDialog
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import logging.AppLogger as LogHolder
import app.download2.EnhanceLogInvoker
import app.executor.BackgroundExecutor

class GiveUpDialogAction(private val target: Any, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Unit = when (kind) {
        0 -> {
            // Throws ClassCastException if kind is 0 but target is not that activity.
            val activity = target as PhotoEnhanceActivity
            LogHolder.log(EnhanceLogInvoker(1))
            val exitDialog = activity.exitDialog
            // Prevents stacking a second dialog on top of one that is already visible.
            if (exitDialog == null || !exitDialog.isShowing) {
                // Seconds since the enhancement started, or -1 if it has not started
                val time: Long =
                    if (activity.enhanceStartTime > 0L) (System.currentTimeMillis() - activity.enhanceStartTime) / 1000L else -1L
                EventAgent.logEvent(
                        "enhance_give_up_dialog_show",
                        activity.getAnalyticsBundle().apply {
                            putString("time", time.toString())
                        })
                activity.getString(R.string.cancel)
                activity.getString(R.string.confirm)
                val title = activity.getString(R.string.cancel_ai_enhance)
                val message = activity.getString(R.string.cancel_ai_enhance_tip)
                val continueListener = EnhanceGiveUpDialogListener(activity)
                val continueText = activity.getText(R.string.continue_text)
                val disableListener = GiveUpDialogDisableListener(activity)
                val disableText = activity.getText(R.string.text_disable)
                val confirmDialog = ConfirmDialog(activity, title, message, continueText, disableText, true)
                confirmDialog.setCancelable(true)
                confirmDialog.setCanceledOnTouchOutside(true)
                // The cancel button, labelled continue, keeps the enhancement going, while the OK
                // button, labelled disable, runs the give-up listener.
                confirmDialog.onCancelClick = continueListener
                confirmDialog.onOkClick = disableListener
                BackgroundExecutor.post(confirmDialog)
                // Stored at once, so the next call finds an existing dialog to check.
                activity.exitDialog = confirmDialog
            }
            Unit
        }
        else -> {
            (target as () -> Any?).invoke()
            Unit
        }
    }

}
