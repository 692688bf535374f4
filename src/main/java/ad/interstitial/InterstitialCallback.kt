/*
 * Reacts to an ad close for an InterstitialRequest: in some cases it reports the close through
 * onFailed(true), and then it detaches itself from AdEventReporter.
 */
package ad.interstitial

import app.ads.events.AdEventListener
import app.ads.events.AdEventReporter
import app.advert.AdvertHelper
import ad.core.AdType

class InterstitialCallback(val request: InterstitialRequest): AdEventListener() {
    override fun onAdClosed(adType: AdType, adUnitId: String, placement: String) {
        super.onAdClosed(adType, adUnitId, placement)
        if (AdvertHelper.getRewardAdUnitIds().contains(adUnitId) || (request.nativeEnabled.value && placement == "InterstitialBack")) {
            request.onFailed?.invoke(true)
        }

        // Clears the listener that InterstitialShowTask installs.
        AdEventReporter.listener = null
    }
}
