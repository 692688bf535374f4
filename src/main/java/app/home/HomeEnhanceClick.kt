/*
 * Handles a click on a recent download's enhance entry. When the AI feature is on, it starts the
 * AI task; otherwise, when enhance is switched on, it opens media selection. With both off,
 * nothing happens.
 */
package app.home

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.core.FeatureSwitches

import app.download.EventAgent
import app.aigc.cache.AiFeatureConfig

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.home.viewmodel.RecentAiClickTask
import app.home.viewmodel.RecentDownloadsViewModel

import app.download4.DownloadRecord

import app.toast.DialogHelper

class HomeEnhanceClick(
    val context: Context,
    val aiState: RecentDownloadsViewModel,
    val viewModel: DownloadRecord,
) : () -> Any? {
    override fun invoke(): Any {
        // AiFeatureConfig takes precedence, so the enhance event is never logged while the AI
        // feature is enabled.
        if (AiFeatureConfig.isEnabled()) {
            EventAgent.logEvent("home_done_ai_click", null)
            if (viewModel.isAvailable()) {
                // RecentAiClickTask runs on Dispatchers.IO in aiState's viewModelScope, so it is
                // cancelled when that ViewModel is cleared.
                aiState.viewModelScope.launch(Dispatchers.IO, block = RecentAiClickTask(viewModel, aiState, null))
            } else {
                // Unavailable records show the same dialog in both branches.
                DialogHelper.show(
                    RecentDownloadsViewModel.createUnavailableDialog(context, viewModel),
                    false
                )
            }
        } else if (FeatureSwitches.isEnhanceEnabled()) {
            EventAgent.logEvent("home_enhance_click", null)
            if (viewModel.isAvailable()) {
                AiSelectMediaActivity.start(context, "RecentItem", viewModel)
            } else {
                DialogHelper.show(
                    RecentDownloadsViewModel.createUnavailableDialog(context, viewModel),
                    false
                )
            }
        }
        return Unit
    }
}
