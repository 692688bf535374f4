/*
 * A dispose result that logs under the ValbeFenHomeItem tag and then releases the FlipperAdView.
 * The release call is not wrapped in runCatching.
 */
package home.ads

import ads.flipper.FlipperAdView
import androidx.compose.runtime.DisposableEffectResult
import logging.AppLogger

internal class ValbeFenForgetObserver(private val adController: FlipperAdView) :
    DisposableEffectResult {
    override fun dispose() {
        AppLogger.tag("ValbeFenHomeItem")
        AppLogger.log(ValbeFenDisposeLogger)
        adController.release()
    }
}
