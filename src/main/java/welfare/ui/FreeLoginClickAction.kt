/*
 * Handles a tap on the free-login reward. A state that is already claimed shows a quota-used-up
 * toast; otherwise the dialog state's onRewardClick runs and the click is reported with the given
 * source.
 */
package welfare.ui

import android.content.Context
import app.toast.ToastHelper
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import instagram.video.downloader.story.saver.ig.R
import reward.RewardStatus
import app.welfare.data.AdFromSource
import app.welfare.data.WelfareType

class FreeLoginClickAction(
    val viewModel: WelfareDialogViewModel,
    val context: Context,
    val uiState: LoginFreeUIState,
    val source: AdFromSource
) : () -> Unit {
    override fun invoke() {
        val context = this.context
        val from = this.source
        val dialogState = viewModel.dialogState
        // LOADING is checked first, so taps during loading do nothing, even when the reward is
        // already claimed.
        if (dialogState.value.status == RewardStatus.LOADING) {

        } else if (uiState.claimed) {
            ToastHelper.showText(context.getString(R.string.quota_used_up), false)
        } else {
            dialogState.value.onRewardClick()
            WelfareDialogViewModel.reportCompleteClick(from, WelfareType.FREE_LOGIN)
        }
        return
    }
}
