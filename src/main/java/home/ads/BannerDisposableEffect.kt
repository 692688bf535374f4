package home.ads

import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class BannerDisposableEffect(private val layout: FrameLayout) :
    (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each dispose, including a bannerAd key change, clears the shared layout.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        return BannerLayoutCleaner(layout)
    }
}
