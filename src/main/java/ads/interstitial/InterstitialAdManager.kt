/*
 * Connects interstitials to the shared full-screen loading flow. createFactory supplies an
 * InterstitialAdLoader for fetching, and newCallback returns a single
 * InterstitialFullScreenCallback built with this manager, so every show reuses that instance.
 */
package ads.interstitial

import ad.core.AdEntityInfo
import ad.core.AdFactory
import ads.manager.AdManagerBase
import android.content.Context
import app.ads.fullscreen.FullScreenAdLoader
import app.ads.fullscreen.FullScreenCallback

class InterstitialAdManager(
    context: Context,
    adEntityInfo: AdEntityInfo,
    application: AdManagerBase
) : FullScreenAdLoader<InterstitialAdWrapper>(context, adEntityInfo, application) {

    override fun createFactory(): AdFactory<InterstitialAdWrapper> =
        InterstitialAdLoader(platform, adType)

    private val callback = InterstitialFullScreenCallback(application, this, adType, adUnitId)

    override fun newCallback(): FullScreenCallback = callback
}
