/*
 * Dismisses the dialog first, then starts the Google account logout as a coroutine.
 */
package settings

import androidx.lifecycle.lifecycleScope
import app.dialog.CommonTipsDialog
import app.ui.handlers.LogoutGoogleAccountCoroutine
import kotlinx.coroutines.launch
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/** The logout prompt's confirm button: closes the prompt and signs the account out. */
class LogoutConfirmCallback(private val activity: SettingActivity) : (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        dialog.dismissSafely()
        // Launched in the activity's lifecycleScope, so the logout is cancelled if the activity is
        // destroyed before it finishes.
        activity.lifecycleScope.launch { LogoutGoogleAccountCoroutine().logoutGoogleAccount() }
    }
}
