/*
 * Intercepts back presses on the video enhance screen and asks before leaving. If an exit dialog
 * stored on the activity is already showing, it does nothing. Otherwise it builds a cancelable
 * confirm dialog with cancel and exit listeners, shows it, stores it on the activity and logs a
 * give-up event.
 */
package app.enhance2

import app.download.EventAgent
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.dialog.ConfirmDialog
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import app.executor.BackgroundExecutor

class ExitConfirmBackCallback(
    private val activity: VideoEnhanceActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val current = activity
        val isShowing = current.exitDialog
        // Checking the stored dialog keeps repeated back presses from stacking a second dialog.
        if (isShowing != null && isShowing.isShowing()) {
            return
        }
        activity.getString(R.string.cancel)
        activity.getString(R.string.confirm)
        val message = activity.getString(R.string.not_saved_yet)
        val detail = activity.getString(R.string.not_saved_desc)
        val cancelCallback = EnhanceCancelDialogListener(activity)
        val cancelLabel = activity.getText(R.string.cancel)
        val exitCallback = EnhanceExitDialogListener(activity)
        val exitLabel = activity.getText(R.string.exit)
        val dialog = ConfirmDialog(activity, message, detail, cancelLabel, exitLabel, true)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.onCancelClick = cancelCallback
        dialog.onOkClick = exitCallback
        BackgroundExecutor.showSafely(dialog)
        // Stored after showing, so the next back press finds it through the check above.
        activity.exitDialog = dialog
        EventAgent.logEvent("video_enhance_giveup_show", bundleOf("type" to "preview"))
    }
}
