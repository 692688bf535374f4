/*
 * Handles a tap on the notification reward entry and picks one of three outcomes from the passed
 * state: a quota toast, an award claim, or a permission request. Both task paths also log their
 * click event.
 */
package welfare.ui

import android.content.Context

import androidx.lifecycle.viewModelScope

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.welfare.state.NotificationUIState

import kotlinx.coroutines.launch
import app.welfare.data.WelfareType
import app.welfare.data.AdFromSource
import welfare.WelfareManager

internal class NotificationClaimAction(
    private val viewModel: WelfareDialogViewModel,
    private val context: Context,
    private val state: NotificationUIState,
    private val from: AdFromSource
) : Function0<Unit> {
    override fun invoke() {
        // Branch order matters: claimed is tested before completed, so a state with both flags set
        // only shows the toast.
        when {
            state.claimed -> {
                context.getString(R.string.quota_used_up).toToast(false)
            }

            state.completed -> {
                viewModel.viewModelScope.launch {
                    WelfareManager.claimNotificationAward(state)
                }
                // Logged right away, without waiting for the launched claim coroutine to finish.
                WelfareDialogViewModel.trackClickClaimEvent(from,
                    WelfareType.NOTIFICATION
                )
            }

            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.requestNotificationPermission()
                }
                WelfareDialogViewModel.trackClickContinueTaskEvent(from,
                    WelfareType.NOTIFICATION
                )
            }
        }
    }

}
