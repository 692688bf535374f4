/*
 * On dismiss, removes the dialog from the BrowserActivity's dialogs collection, so a dismissed
 * dialog is no longer tracked there.
 */
package app.ui.handlers

import android.content.DialogInterface
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

class DialogDismissListener(
    private val activity: BrowserActivity,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.dialogs.remove(dialog)
    }
}
