/*
 * Wraps a TradPlus TPBanner as a BannerAd. createAdView builds the banner and wires its listener,
 * fetchAd stores a LoadCallback and starts a load, and the listener turns each TradPlus event into
 * the base class's show and report calls. The banner is read back through detachAdView(false) on
 * every access, so fetchAd and clearAdState act only when that returns a TPBanner. The stored
 * callback is cleared after the first load success or failure, so each fetch gets at most one
 * answer.
 */
package app.ads.banner

import ad.mapping.TPAdMapper
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.advert.AdLoadListener
import ads.banner2.BannerAd
import com.synerix.android.basead3.exception.AdLoadFailException
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.banner.TPBanner
import share.LoadCallback as ShareHelper

class TradPlusBannerAd(adUnitId: String, mgr: AdLoadListener) : BannerAd(adUnitId, mgr) {

    /**
     * Set by fetchAd and nulled after the first load result, so later load events cannot call it
     * again.
     */
    private var loadCallback: ShareHelper? = null

    override val isDismissible: Boolean get() = false

    override fun clearAdState() {
        // Destroys the attached TPBanner; with no attached view this does nothing.
        bannerView?.onDestroy()
    }

    override fun onAdPaused() {
    }

    override fun onAdResumed() {
    }

    override fun createAdView(context: Context): View {
        val bannerView = TPBanner(context).apply {
            // Keeps focus out of the ad's child views, so the banner cannot take focus from the
            // host layout.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setAdListener(object : TradPlusBannerListener() {

                override fun onAdLoaded(adInfo: TPAdInfo?) {
                    super.onAdLoaded(adInfo)
                    val adNetworkId = TPAdMapper.toAdNetwork(adInfo).name
                    // Revenue and info stay null when TradPlus passes no adInfo, while the network
                    // name is still mapped from the null value.
                    val revenue = adInfo?.let { TPAdMapper.toRevenue(it) }
                    val tdAdInfo = adInfo?.let { TPAdMapper.toAdInfo(it) }
                    showAd(adNetworkId, revenue, tdAdInfo)
                    loadCallback?.onLoadSucceeded()
                    loadCallback = null
                }

                override fun onAdImpression(adInfo: TPAdInfo?) {
                    super.onAdImpression(adInfo)
                    adInfo ?: return
                    val adNetworkId = TPAdMapper.toAdNetwork(adInfo).name
                    // Only for adNetworkId "18" or "23", rescaling is posted to the view's queue,
                    // so it runs later on the UI thread rather than inside this callback.
                    if (adInfo.adNetworkId == "18" || adInfo.adNetworkId == "23") {
                        this@TradPlusBannerAd.bannerView?.post { this@TradPlusBannerAd.scaleChildToFit() }
                    }
                    reportLoadSuccess(adNetworkId, TPAdMapper.toAdInfo(adInfo))
                    reportAdError(adNetworkId, TPAdMapper.toRevenue(adInfo), TPAdMapper.toAdInfo(adInfo))
                }

                override fun onAdClosed(adInfo: TPAdInfo?) {
                    super.onAdClosed(adInfo)
                    val adNetwork = TPAdMapper.toAdNetwork(adInfo).name
                    // This local shadows the parameter, so the report gets the mapped info rather
                    // than the raw TPAdInfo.
                    val adInfo = TPAdMapper.toAdInfo(adInfo)
                    reportAdClick(adNetwork, adInfo)
                }

                override fun onAdClicked(adInfo: TPAdInfo?) {
                    super.onAdClicked(adInfo)
                    val adNetwork = TPAdMapper.toAdNetwork(adInfo).name
                    val adInfo = TPAdMapper.toAdInfo(adInfo)
                    reportAdRequest(adNetwork, adInfo)
                }

                override fun onAdLoadFailed(adError: TPAdError?) {
                    super.onAdLoadFailed(adError)
                    // The failure is wrapped in an AdLoadFailException with the ad unit id before
                    // the pending callback is told.
                    onLoadFailed(
                        AdLoadFailException(
                            TPAdMapper.toAdError(adError),
                            adUnitId
                        )
                    )
                    loadCallback?.onLoadFailed()
                    loadCallback = null
                }
            })
        }
        return bannerView
    }

    /**
     * A new callback replaces any pending one, so only the latest fetch is answered.
     */
    override fun fetchAd(callback: ShareHelper) {
        if (callback != null) {
            loadCallback = callback
        }
        bannerView?.loadAd(adUnitId)
    }

    /**
     * Looked up on each access rather than stored; null when detachAdView yields nothing or a view
     * that is not a TPBanner.
     */
    val bannerView: TPBanner?
        get() = detachAdView(false) as? TPBanner
}
