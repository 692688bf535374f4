/*
 * Passed as the dialog's cancel action. Invoking it only calls dismissSafely on the dialog and
 * touches no account state.
 */
package settings

import app.dialog.CommonTipsDialog
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/** The logout prompt's cancel button: closes the prompt, the account stays signed in. */
class LogoutCancelCallback(private val activity: SettingActivity) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        dialog.dismissSafely()
    }
}
