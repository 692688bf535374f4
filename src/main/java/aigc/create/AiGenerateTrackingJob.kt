/*
 * Preloads fullscreen ads for AI generation, but only when fullscreen ads are enabled and ad
 * unlocks remain.
 */
package aigc.create

import adconfig.AdConfig
import ads.AdManager

internal class AiGenerateTrackingJob(private val viewModel: AigcCreateViewModel) {
    suspend fun run() {
        if (AdConfig.isFullscreenEnabled() && viewModel.adUnlockCount.value > 0) {
            AdManager.loadAdsAfterCheck("AIGenerate")
        }
    }
}
