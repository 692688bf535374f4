/*
 * Backs an AigcAnalytics banner slot with a brilano ATBannerView. createAdView builds and wires
 * the view, fetchAd stores a ShareHelper and starts a load, and BannerListener carries the SDK
 * callbacks back here. The view is not kept in a field but read through getBannerView each time.
 * loadCallback is state shared with BannerListener, which fires it and clears it once a load
 * succeeds or fails.
 */
package ads.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.AdInfoMapper
import ads.banner2.BannerAd as AigcAnalytics
import ads.banner2.BannerSize
import com.brilano.sdk.banner.api.ATBannerView
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdRevenueListener
import app.advert.AdLoadListener
import share.LoadCallback as ShareHelper

public class BannerAd(pid: String, listener: AdLoadListener) : AigcAnalytics(pid, listener) {
    public var loadCallback: ShareHelper? = null

    /**
     * Returns null whenever detachAdView(false) gives anything other than an ATBannerView, so
     * every caller uses a safe call and does nothing in that case.
     */
    public fun getBannerView(): ATBannerView? {
        return (detachAdView(false) as? ATBannerView)
    }

    override fun clearAdState() {
        getBannerView()?.destroy()
    }

    override fun onAdPaused() {
    }

    override fun onAdResumed() {
    }

    override fun createAdView(context: Context): View {
        val adBannerView = ATBannerView(context).apply {
            setPlacementId(adUnitId)
            descendantFocusability = 393216
            setBannerAdListener(BannerListener(this, this@BannerAd))
            // Revenue events with null info are dropped; the rest pass the resolved network name,
            // revenue info and meta info upward.
            setAdRevenueListener(ATAdRevenueListener { adInfo ->
                if (adInfo != null) {
                    reportAdError(
                        AdInfoMapper.resolveNetwork(adInfo).name,
                        AdInfoMapper.toRevenueInfo(adInfo),
                        AdInfoMapper.toMetaInfo(adInfo)
                    )
                }
            })
            val adapterParams = hashMapOf<String, Any>(
                "key_width" to sizeConfig.width(),
                "key_height" to getAdHeight(),
                "adaptive_width" to sizeConfig.width(),
                "adaptive_type" to 0
            )
            if (adapterParams.isNotEmpty()) {
                setLocalExtra(adapterParams)
            }
            setLayoutParams(ViewGroup.LayoutParams(-1, -2))
        }
        return adBannerView
    }

    override fun fetchAd(shareHelper: ShareHelper) {
        if (shareHelper != null) {
            loadCallback = shareHelper
        }
        getBannerView()?.loadAd()
    }

    companion object {
        // Only Normal-size banners from networks other than firm 2 get their height adjusted
        public fun adjustHeightIfNormal(banner: BannerAd, adInfo: ATAdInfo) {
            if (banner.sizeConfig.size == BannerSize.Normal && adInfo.getNetworkFirmId() != 2) {
                // Posting runs the check later on the UI thread rather than inside the SDK
                // callback. For example, on a 2400 px tall display a banner measured at 1300 px
                // exceeds 1200 and is reset to getAdHeight().
                banner.getBannerView()?.post(BannerHeightAdjuster(banner))
            }
        }
    }
}
