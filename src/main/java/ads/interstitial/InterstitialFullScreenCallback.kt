/*
 * Tracks the manager's current ad through the show lifecycle, on top of the base callback's
 * handling. showing is set when the ad appears and shown is cleared on every exit. Both dismissal
 * and a failed show ask AdController to reload the manager.
 */
package ads.interstitial

import ad.core.AdController
import ad.core.AdType
import ads.manager.AdManagerBase
import app.ads.fullscreen.FullScreenCallback
import com.google.android.gms.ads.AdError

internal class InterstitialFullScreenCallback(
    platformManager: AdManagerBase,
    private val manager: InterstitialAdManager,
    adType: AdType,
    adUnitId: String
) : FullScreenCallback(platformManager, adUnitId, adType) {

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // A null currentAd skips the flag updates.
        manager.currentAd?.let {
            it.showing = true
            it.shown = false
        }
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        manager.currentAd?.shown = false
        AdController.autoReload(manager)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        manager.currentAd?.shown = false
        AdController.autoReload(manager)
    }
}
