/*
 * Wraps a loaded TPInterstitial as a PlacementAd. Load info, revenue and mediation network are
 * read back from the extras map that TradPlusLoadCallback fills on load, under the keys
 * third_info, ad_value and mediation. Showing needs an activity from SynerixAd.findActivity and
 * records the placement on the listener before the SDK show call, then reports the event with
 * platform and network names.
 */
package ads.tradplus.interstitial

import ad.core.AdNetwork
import ad.core.AdType
import ad.mapping.TPAdMapper
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import ads.manager.platformType
import ads.PlacementAd
import app.ads4.SynerixAd
import com.tradplus.ads.open.interstitial.TPInterstitial

class TradPlusInterstitialAd(
    adType: AdType,
    adUnitId: String,
    val platformImpl: AdManagerBase,
    adImpl: TPInterstitial
) :
    PlacementAd(adType, adUnitId, "") {

    private val interstitialAd: TPInterstitial = adImpl

    var adListener: TradPlusAdListener? = null

    override fun getLoadState(): AdThirdInfo? =
        TPAdMapper.interstitialExtras(interstitialAd)["third_info"] as? AdThirdInfo

    override fun getShowState(): AdValueInfo? =
        TPAdMapper.interstitialExtras(interstitialAd)["ad_value"] as? AdValueInfo

    override fun getNetwork(): AdNetwork =
        (TPAdMapper.interstitialExtras(interstitialAd)["mediation"] as? AdNetwork) ?: AdNetwork.Unknown

    override fun destroy() {
        adListener = null
    }

    /**
     * Returns false without showing when no activity is found; otherwise it returns true right
     * after the show request, not after the ad appears.
     */
    override fun doShow(placementId: String): Boolean {
        val activity = SynerixAd.findActivity(3) ?: return false
        adListener?.placementId = placementId
        interstitialAd.showAd(activity, placementId)
        val adProvider = getNetwork()
        reportAdEvent(platformImpl.platformType.name, placementId, adProvider.name)
        return true
    }
    override val isAvailable: Boolean get() {
        return adListener?.isShowing==true
    }

    override fun isValid(): Boolean = interstitialAd.isReady
}
