/*
 * Returned by the resume effect. On pause or disposal it pauses the ad held by the layout's
 * container, and it swallows any exception from that call.
 */
package home.ads

import android.widget.FrameLayout
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class BannerPauseObserver(
    scope: LifecycleResumePauseEffectScope,
    private val layout: FrameLayout,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        runCatching {
            layout.findBannerContainer()?.bannerAd?.onAdPaused()
        }
    }
}
