/*
 * Handles a tap on the skin reward entry. An already claimed reward shows a quota toast, and a
 * completed task launches the award claim. Otherwise the share task starts after its completion
 * callback is installed.
 */
package welfare.ui

import android.content.Context

import androidx.lifecycle.viewModelScope

import instagram.video.downloader.story.saver.ig.R

import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState

import kotlinx.coroutines.launch
import app.welfare.data.WelfareType
import app.welfare.data.AdFromSource
import welfare.WelfareManager

internal class SkinClaimAction2(
    private val viewModel: WelfareDialogViewModel,
    private val context: Context,
    private val state: SkinWelfareUIState,
    private val from: AdFromSource
) : Function0<Unit> {
    override fun invoke() {
        when {
            state.claimed -> {
                context.getString(R.string.quota_used_up).toToast(false)
            }

            state.completed -> {
                viewModel.viewModelScope.launch {
                    WelfareManager.claimSkinAward(state)
                }
                WelfareDialogViewModel.trackClickClaimEvent(from,
                    WelfareType.SKIN
                )
            }

            else -> {
                WelfareDialogViewModel.trackClickContinueTaskEvent(from,
                    WelfareType.SKIN
                )
                // The callback and consumed flag are set before the share coroutine is launched,
                // so they are in place whenever startSkinShare runs; the callback marks this
                // state's skin task complete.
                viewModel.skinTask.onFinished = { WelfareManager.completeSkinTask(state) }
                viewModel.skinTask.consumed = false
                viewModel.viewModelScope.launch {
                    viewModel.startSkinShare(context, state)
                }
            }
        }
    }

}
