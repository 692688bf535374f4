/*
 * Runs on each resume. It logs, then resumes the ad the container already holds, with exceptions
 * swallowed. Next it binds adView under "BannerHome" with a callback that forwards visibility
 * changes. It returns BannerPauseObserver so that the next pause or disposal pauses the ad.
 */
package home.ads

import android.widget.FrameLayout
import ads.banner2.BannerAd
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import logging.AppLogger

internal class BannerResumeEffect(
    private val layout: FrameLayout,
    private val adView: BannerAd,
    private val onVisibilityChange: ((Boolean) -> Unit)?,
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        AppLogger.tag("ComposeBanner")
        AppLogger.log { "On resume" }
        runCatching {
            layout.findBannerContainer()?.bannerAd?.onAdResumed()
        }
        // Unlike the resume call, binding is not guarded by runCatching. Nothing is bound if the
        // layout has no container.
        layout.findBannerContainer()?.bindAd(
            adView,
            "BannerHome",
            BannerVisibilityCallback(onVisibilityChange),
        )
        return BannerPauseObserver(scope, layout)
    }
}
