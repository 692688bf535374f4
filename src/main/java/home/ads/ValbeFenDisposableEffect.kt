/*
 * The dispose effect for ValbeFenHomeItem. When the composition leaves or its key changes, the
 * returned observer releases the FlipperAdView.
 */
package home.ads

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ads.flipper.FlipperAdView

internal class ValbeFenDisposableEffect(
    private val adController: FlipperAdView,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        return ValbeFenForgetObserver(adController)
    }
}
