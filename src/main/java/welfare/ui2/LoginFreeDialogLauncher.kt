/*
 * Opens the login-free download dialog by writing a new WelfareDialogData into the shared
 * welfareDialogState. The title carries the state's rewardTimes, and the second description line
 * carries totalDailyClaimTime.
 */
package welfare.ui2

import android.content.Context
import dialog.WelfareDialogData
import dialog.welfareDialogState
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import app.welfare.data.WelfareType

class LoginFreeDialogLauncher(val context: Context, val state: LoginFreeUIState) : () -> Unit {

    override fun invoke() {
        // Strings are resolved from the stored context on each call, not when the launcher is
        // built.
        welfareDialogState.value = WelfareDialogData(
            String.format(context.getString(R.string.welfare_login_free_down_title), state.rewardTimes),
            arrayListOf<String>().apply {
                add(context.getString(R.string.login_free_download_desc1))
                add(String.format(context.getString(R.string.claim_per_day), state.totalDailyClaimTime))
            },
            false,
            WelfareType.FREE_LOGIN
        )
    }
}
