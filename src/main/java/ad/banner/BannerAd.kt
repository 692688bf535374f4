/*
 * Wraps a Google Mobile Ads AdView as a BaseBannerAd: createAdView builds and configures the view,
 * fetchAd starts a load on it, and the view's AdListener routes each SDK callback to calls such as
 * showAd, reportLoadSuccess and onLoadFailed. A LoadCallback given to fetchAd is held in
 * loadCallback and answered by the first load success or failure, then dropped. Paid events go to
 * a separate BannerPaidEventListener bound to the same view and this ad. Pause, resume and clear
 * act on whatever AdView getAdView returns and do nothing when there is none.
 */
package ad.banner

import app.parse.LinkAdUtils.adapterOf
import app.parse.LinkAdUtils.toAdErrorInfo
import app.parse.LinkAdUtils.toMediationInfo
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.synerix.android.basead3.exception.AdLoadFailException
import share.LoadCallback as ShareHelper
import app.advert.AdLoadListener
import ads.banner2.BaseBannerAd
import ads.banner2.BannerSize

class BannerAd(
    adUnitId: String,
    listener: AdLoadListener,
) : BaseBannerAd(adUnitId, listener) {

    /**
     * Caller of the current fetch; it is cleared after one answer so later loads on the same view
     * do not call it again.
     */
    var loadCallback: ShareHelper? = null

    override fun onAdPaused() {
        getAdView()?.pause()
    }

    override fun onAdResumed() {
        getAdView()?.resume()
    }

    override fun createAdView(context: Context): View {
        return AdView(context).apply {
            adUnitId = this@BannerAd.adUnitId
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    val res = responseInfo
                    showAd(res.adapterOf().name,
                        null,
                        res.toMediationInfo())
                    loadCallback?.onLoadSucceeded()
                    loadCallback = null
                }

                override fun onAdImpression() {
                    val res = responseInfo
                    val name = res.adapterOf().name
                    val mediationInfo = res.toMediationInfo()
                    scaleChildToFit()
                    reportLoadSuccess(name, mediationInfo)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    val adErrorInfo = error.toAdErrorInfo()
                    val exception = AdLoadFailException(adErrorInfo, this@BannerAd.adUnitId)
                    onLoadFailed(exception)

                    loadCallback?.onLoadFailed()
                    loadCallback = null
                }

                override fun onAdClicked() {
                    reportAdRequest(responseInfo.adapterOf().name,
                        responseInfo.toMediationInfo())
                }

                override fun onAdClosed() {
                    reportAdClick(responseInfo.adapterOf().name,
                        responseInfo.toMediationInfo())
                }
            }
            setOnPaidEventListener(BannerPaidEventListener(this, this@BannerAd))

            val size = sizeConfig
            // Sizes are converted from pixels to dp with rounding: a width of 1080 px at density
            // 2.75 gives 392.7 + 0.5, truncated to 393 dp. MREC uses both the width and adHeight
            // for an inline adaptive size, while other sizes get an anchored adaptive size for the
            // current orientation from the width alone.
            val adSize = if (size.size == BannerSize.MREC) {
                AdSize.getInlineAdaptiveBannerAdSize(
                    (size.width() / Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (adHeight / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                )
            } else {
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                    (size.width() / Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            }
            setAdSize(adSize)
        }
    }

    override fun clearAdState() {
        getAdView()?.destroy()
    }

    override fun fetchAd(callback: ShareHelper) {
        callback?.let {
            loadCallback = it
        }
        // If getAdView returns null, nothing loads and loadCallback stays set until a later load
        // answers it.
        getAdView()?.loadAd(AdRequest.Builder().build())
    }

    fun getAdView(): AdView? {
        return detachAdView(false) as? AdView
    }
}
