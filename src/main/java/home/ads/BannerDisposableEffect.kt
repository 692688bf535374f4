package home.ads

import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class BannerDisposableEffect(private val layout: FrameLayout) :
    (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Clears the shared layout when the banner leaves the composition; a new bannerAd keeps it.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        return BannerLayoutCleaner(layout)
    }
}
