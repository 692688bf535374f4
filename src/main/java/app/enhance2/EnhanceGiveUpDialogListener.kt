/*
 * Handles the give-up dialog's continue button: it logs the event, then dismisses the activity's
 * exit dialog when one is set. It never touches the running enhance.
 */
package app.enhance2

import android.content.DialogInterface
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import util.DialogUtils

/** "Continue" of the give-up dialog: the dialog closes and the enhance goes on. */
class EnhanceGiveUpDialogListener(private val activity: PhotoEnhanceActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        EventAgent.logEvent("enhance_give_up_dialog_continue", null)
        activity.exitDialog?.let { DialogUtils.dismissSafely(it) }
    }
}
