/*
 * Fills the shared claim-success dialog for each welfare reward. Each composable picks the title
 * string, whether the info and use buttons show, and which view model call or flag write closes
 * the dialog.
 */
package welfare.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.credits.ui.HistoryReportAction
import app.download2.ActionLambda
import app.skin.AppDispatchers
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState
import selnevia.instagram.video.downloader.photo.welfare.state.LoginFreeUIState
import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import welfare.WelfareManager

// The contents of the claim-success dialogs, one per welfare task.

/** A game's reward claimed: its ad-free time, with the game's info. */
@Composable
fun GameRewardContent(game: GameUIState, context: Context, viewModel: WelfareDialogViewModel) {
    // The title formats the game's reward time into the ad-free string, and the info button runs
    // HistoryReportAction with kind 1.
    WelfareClaimSuccessContent(
        title = stringResource(R.string.ad_free_time, game.rewardTime),
        onInfoClick = { HistoryReportAction(1, context, game).invoke() },
        onDismiss = { viewModel.dismissGameDialog() }
    )
}

/** Downloads without login claimed: how many were added, with the task's info. */
@Composable
fun LoginFreeContent(state: LoginFreeUIState, context: Context) {
    // Dismissing clears WelfareManager.vipFlag directly rather than going through a view model,
    // which ends the login-free success state.
    WelfareClaimSuccessContent(
        title = stringResource(R.string.welfare_login_free_down_title_add, state.rewardTimes),
        onInfoClick = { ActionLambda(2, context, state).invoke() },
        onDismiss = { WelfareManager.vipFlag.value = false }
    )
}

/** The notification reward claimed: its ad-free time. */
@Composable
fun NotificationWelfareContent(state: NotificationUIState, viewModel: WelfareDialogViewModel) {
    // The info button is hidden, so its handler is left empty.
    WelfareClaimSuccessContent(
        title = stringResource(R.string.ad_free_time, state.rewardTime),
        showInfo = false,
        onInfoClick = { },
        onDismiss = { viewModel.dismissNotificationDialog() }
    )
}

/** A skin claimed by sharing: its name, and a button that previews the skin to apply it. */
@Composable
fun SkinContent(context: Context, state: SkinWelfareUIState, viewModel: WelfareDialogViewModel) {
    // The skin list starts empty, so until it arrives the title falls back to the raw skin id.
    val skins by AppDispatchers.skinListFlow.collectAsState(emptyList())
    val skinName = skins.firstOrNull { it.skinId == state.skinId }?.skinName ?: state.skinId
    // The use button runs SkinClaimAction with this context, state and view model.
    WelfareClaimSuccessContent(
        title = skinName,
        showInfo = false,
        showUseButton = true,
        onInfoClick = { },
        onDismiss = { viewModel.dismissSkinDialog() },
        onUseClick = { SkinClaimAction(context, state, viewModel).invoke() }
    )
}
