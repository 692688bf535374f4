/*
 * Empties the activity's dialogs collection each time the attached dialog is dismissed, whether
 * the user or code dismissed it.
 */
package browser

import android.content.DialogInterface
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/** Forgets the closed unlock dialog, so the browser may show the next one. */
class UnlockDialogDismissListener(private val activity: BrowserActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // clear() removes every entry, not only the dismissed dialog, and it runs even when dialog
        // is null.
        activity.dialogs.clear()
    }
}
