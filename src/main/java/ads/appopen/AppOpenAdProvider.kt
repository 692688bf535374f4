/*
 * Supplies app open ads to the shared full-screen loader by creating an AppOpenAdLoader as the
 * factory and handing out one full-screen callback that tracks the current ad's show state.
 * Closing the ad or failing to show it calls autoReload so a fresh ad is fetched. A successful
 * show marks the ad as showing, which makes the wrapper report itself invalid.
 */
package ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdError
import ad.core.AdEntityInfo
import ad.core.AdFactory
import app.ads.fullscreen.FullScreenAdLoader
import app.ads.fullscreen.FullScreenCallback
import ads.manager.AdManagerBase

class AppOpenAdProvider(
    context: Context,
    adEntityInfo: AdEntityInfo,
    platformImpl: AdManagerBase,
) : FullScreenAdLoader<AppOpenAdWrapper>(context, adEntityInfo, platformImpl) {

    private val fullScreenCallback : FullScreenCallback = object : FullScreenCallback(
        platformImpl,
        placementId,
        adType
    ) {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            currentAd?.isDismissed = false
            autoReload()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            currentAd?.isDismissed = false
            autoReload()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            currentAd?.isDismissed = false
            currentAd?.isShowingAd = true
        }
    }

    override fun createFactory(): AdFactory<AppOpenAdWrapper> {
        return AppOpenAdLoader(platform, adType)
    }

    override fun newCallback(): FullScreenCallback {
        // Every call returns the same callback instance, so all shows share one callback object.
        return fullScreenCallback
    }

}
