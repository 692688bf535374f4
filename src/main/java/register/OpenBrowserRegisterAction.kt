/*
 * Opens the browser's current address in whichever app handles a view intent once the user
 * confirms the dialog; the dialog is neither read nor closed here.
 */
package register

import android.content.Intent
import android.net.Uri
import app.dialog.CommonTipsDialog
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * The confirm button of the browser's "register in the system browser" prompt: opens the sign-up
 * page the browser was sent to (its current address) in another app. [kind] is 1, the only use.
 */
class OpenBrowserRegisterAction(
    private val activity: BrowserActivity,
    @Suppress("unused") private val kind: Int
) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        try {
            // When no installed app can open the address, startActivity throws, and the catch only
            // prints the stack trace.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.currentUrl.value)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
