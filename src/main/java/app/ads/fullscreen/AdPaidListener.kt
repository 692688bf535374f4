/*
 * Forwards each paid event from the ad SDK to the ad manager's reward tracker, tagged with the
 * ad's platform, unit, placements, network, paid value and mediation details.
 */
package app.ads.fullscreen

import ad.core.AdType
import ad.core.BaseAd
import ad.core.network
import ads.manager.adPlatform
import app.parse.LinkAdUtils.toPaidValue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

internal class AdPaidListener(
    private val ad: FullScreenAd,
    val adType: AdType,
    val adUnitId: String,
    val placement: String
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        ad.shown = false
        val networkName = ad.network?.name ?: "Unknown"
        // Nothing is reported when BaseAd.adManager() returns null, and the parent placement is
        // empty unless the ad's callback is a FullScreenCallback.
        BaseAd.adManager()?.rewardTracker?.onAdDisplayed(
            adPlatform = ad.platform.adPlatform.name,
            adType = adType,
            adUnitId = adUnitId,
            placement = placement,
            parentPlacement = (ad.callback as? FullScreenCallback)?.placement ?: "",
            adNetwork = networkName,
            paidValue = adValue.toPaidValue(),
            thirdInfo = ad.adThirdInfo(),
        )
    }
}
