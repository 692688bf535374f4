/*
 * Shows AppLovin MAX banner and MREC ads inside the BannerAd base class. createAdView builds the
 * MaxAdView, picks its format from sizeConfig and routes MAX callbacks to the base class's show
 * and report methods. fetchAd keeps the caller's LoadCallback and starts loadAd, whose outcome
 * arrives later in onAdLoaded or onAdLoadFailed. Pause, resume and clear look up the current view
 * through getAdView.
 */
package rg

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import share.LoadCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import ads.mapper.ErrorMapper
import ads2.AdRevenueForwarder
import app.advert.AdLoadListener
import ads.banner2.BannerAd
import ads.banner2.BannerSize
import ad.core.AdType

class BannerAdView(
    adUnitId: String,
    listener: AdLoadListener
) : BannerAd(adUnitId, listener) {

    /**
     * Held only for the next load result: both load callbacks notify it and then clear it, so a
     * callback fires at most once per load.
     */
    @JvmField
    var loadListener: LoadCallback? = null

    override fun createAdView(context: Context): View {
        val cfg = sizeConfig
        // MREC size maps to the MAX MREC format; every other BannerSize loads as a standard
        // banner.
        val maxFormat =
            if (cfg.size == BannerSize.MREC) {
                MaxAdFormat.MREC
            } else {
                MaxAdFormat.BANNER
            }

        return MaxAdView(adUnitId, maxFormat, context).apply {
            // Keeps the ad's child views from receiving focus, so the banner does not take focus
            // from the host screen.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setBackgroundColor(Color.WHITE)

            setListener(object : MaxAdViewAdListener {

                override fun onAdLoaded(ad: MaxAd) {
                    val adSourceName = ErrorMapper.toAdSource(ad).name
                    val adValue = ErrorMapper.toAdValueInfo(ad)

                    // Passes the mapped ad source name and value info to the base class before the
                    // pending callback hears of success.
                    showAd(adSourceName, adValue, null)

                    loadListener?.onLoadSucceeded()
                    loadListener = null
                }

                override fun onAdLoadFailed(
                    adUnitId: String,
                    error: MaxError
                ) {
                    // Reports with the view's own adUnitId, not the adUnitId parameter MAX passes
                    // in.
                    onLoadFailed(
                        AdLoadFailException(
                            ErrorMapper.toAdErrorInfo(error),
                            this@BannerAdView.adUnitId
                        )
                    )

                    loadListener?.onLoadFailed()
                    loadListener = null
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    val source = ErrorMapper.toAdSource(ad).name
                    reportLoadSuccess(source, null)
                }

                override fun onAdDisplayFailed(
                    ad: MaxAd,
                    error: MaxError
                ) {
                    val source = ErrorMapper.toAdSource(ad).name
                    val exception = AdShowFailException(
                        ErrorMapper.toAdErrorInfo(error),
                        this@BannerAdView.adUnitId,
                        this@BannerAdView.placement
                    )

                    // When getReporter returns null the display failure is dropped, since the safe
                    // call skips it.
                    BannerAd.getReporter()?.onAdShowFailed(
                        BannerAd.getAdSourceName(),
                        AdType.Banner,
                        this@BannerAdView.adUnitId,
                        "",
                        this@BannerAdView.placement,
                        source,
                        exception
                    )
                }

                override fun onAdClicked(ad: MaxAd) {
                    val source = ErrorMapper.toAdSource(ad).name
                    reportAdRequest(source, null)
                }

                override fun onAdHidden(ad: MaxAd) {
                    val source = ErrorMapper.toAdSource(ad).name
                    reportAdClick(source, null)
                }

                override fun onAdExpanded(ad: MaxAd) {
                    // no-op
                }

                override fun onAdCollapsed(ad: MaxAd) {
                    // no-op
                }
            })

            // Revenue events go to an AdRevenueForwarder bound to this BannerAdView.
            setRevenueListener(AdRevenueForwarder(this@BannerAdView))

            // Width comes from the configured size; height wraps its content.
            layoutParams = FrameLayout.LayoutParams(
                cfg.width(),
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun clearAdState() {
        (getAdView())?.destroy()
    }

    /**
     * If getAdView returns null no load starts, and the stored callback waits until a later load
     * completes.
     */
    override fun fetchAd(callback: LoadCallback) {
        if (callback != null) {
            loadListener = callback
        }
        (getAdView())?.loadAd()
    }

    override fun onAdPaused() {
        (getAdView())?.stopAutoRefresh()
    }

    override fun onAdResumed() {
        (getAdView())?.startAutoRefresh()
    }

    /**
     * Returns the view from detachAdView(false) only when it is a MaxAdView; any other view, or
     * none, yields null.
     */
    fun getAdView(): MaxAdView? {
        return detachAdView(false) as? MaxAdView
    }
}
