/*
 * Wraps one loaded MaxInterstitialAd for showing and teardown. It passes its event listener
 * through to the SDK instance and reports an ad event each time it is shown.
 */
package applovin.interstitial

import app.ads.max.MaxAdWrapper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import ads.mapper.ErrorMapper
import ad.core.AdType
import ads.manager.AdManagerBase
import app.ads.max.MaxAdEventListener

class InterstitialAdWrapper
internal constructor(
    adType: AdType,
    placement: String?,
    platformImpl: AdManagerBase,
    private val adImpl: MaxInterstitialAd,
    ad: MaxAd,
) : MaxAdWrapper(
    adType,
    placement,
    platformImpl,
    ad
  ) {
  // Clears both listener references before destroying, so the old listener receives no further
  // events.
  override fun destroy() {
    listener = null
    adImpl.setListener(null)
    adImpl.destroy()
  }

  override fun doShow(placement: String): Boolean {
    setPlacement(placement)
    adImpl.showAd()
    reportAdEvent(platform.getAdPlatform().name, placement, ErrorMapper.mapAd(maxAd).name)
    return true
  }

  override fun setListener(listener: MaxAdEventListener) {
    this.listener = listener
    adImpl.setListener(listener)
  }

  // Validity follows the SDK's isReady flag, not any local state.
  override fun isValid() = adImpl.isReady
}
