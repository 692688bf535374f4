/*
 * Gives the MaxAdLoader base an interstitial-specific event listener and loader factory. One
 * MaxInterstitialAd is created lazily per adapter, cached until release, and passed to each
 * InterstitialAdLoader. The shared listener clears the current ad's wasShow flag on display,
 * display failure and hide, and triggers a reload after a failure or a hide.
 */
package applovin.interstitial

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import app.ads4.ActivityTracker
import app.ads.max.MaxAdEventListener
import app.ads.max.MaxAdLoader
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ads.manager.AdManagerBase

class InterstitialPlatformAdapter(context: Context, info: AdEntityInfo, platform: AdManagerBase) :
  MaxAdLoader<InterstitialAdWrapper>(context, info, platform) {
  private val listener = object : MaxAdEventListener(platform, adUnitId, adType) {
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
      super.onAdDisplayFailed(ad, error)

      currentAd?.wasShow = false
      autoReload()
    }

    override fun onAdDisplayed(ad: MaxAd) {
      super.onAdDisplayed(ad)
      currentAd?.wasShow = false
    }

    override fun onAdHidden(ad: MaxAd) {
      super.onAdHidden(ad)

      currentAd?.wasShow = false
      autoReload()
    }
  }

  private var interstitialAd: MaxInterstitialAd? = null

  private fun getInterstitialAd(): MaxInterstitialAd? {
    // Creating an instance needs an activity from ActivityTracker; if none is found, this returns
    // null and the loader's fetchAd then yields null.
    return interstitialAd ?: ActivityTracker.findValidActivity(3)?.let {
      MaxInterstitialAd(adUnitId, it).also { ad ->
        interstitialAd = ad
        ad.setRevenueListener(revenueListener)
      }
    }
  }

  override fun release() {
    super.release()

    // Dropping the cached instance makes the next createFactory build a fresh one.
    interstitialAd = null
  }

  override fun createAd(): MaxAdEventListener {
    return listener
  }

  override fun createFactory(): AdFactory<InterstitialAdWrapper> {
    return InterstitialAdLoader(platform, adType, getInterstitialAd())
  }
}
