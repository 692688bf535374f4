/*
 * Forwards ATBannerView callbacks to its BannerAd, converting each ATAdInfo or AdError through
 * AdInfoMapper. Load success and failure also fire the banner's pending loadCallback and then null
 * it, so one fetchAd gets at most one outcome from a single callback. Show and auto-refresh events
 * rescale the child and may schedule a height check.
 */
package ads.banner

import app.ads.AdInfoMapper
import com.synerix.android.basead3.exception.AdLoadFailException
import com.brilano.sdk.banner.api.ATBannerView
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import typecheck.BannerAdListener2

public class BannerListener(public val view: ATBannerView, public val banner: BannerAd) : BannerAdListener2() {

    /**
     * These are the same steps as onBannerShow; a null adInfo skips all of them.
     */
    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
        if (adInfo != null) {
            val network = AdInfoMapper.resolveNetwork(adInfo).name
            banner.scaleChildToFit()
            BannerAd.adjustHeightIfNormal(banner, adInfo)
            banner.reportLoadSuccess(network, AdInfoMapper.toMetaInfo(adInfo))
        }
    }

    override fun onBannerClicked(adInfo: ATAdInfo) {
        val network = AdInfoMapper.resolveNetwork(adInfo).name
        val adThirdInfoMeta = AdInfoMapper.toMetaInfo(adInfo)
        banner.reportAdRequest(network, adThirdInfoMeta)
    }

    override fun onBannerClose(adInfo: ATAdInfo) {
        val network = AdInfoMapper.resolveNetwork(adInfo).name
        val adThirdInfoMeta = AdInfoMapper.toMetaInfo(adInfo)
        banner.reportAdClick(network, adThirdInfoMeta)
    }

    /**
     * The error is wrapped with the banner's adUnitId before it reaches onLoadFailed, and only
     * then is the stored callback notified.
     */
    override fun onBannerFailed(error: AdError) {
        val errorInfo = AdInfoMapper.toErrorInfo(error)
        banner.onLoadFailed(AdLoadFailException(errorInfo, banner.adUnitId))
        banner.loadCallback?.onLoadFailed()
        banner.loadCallback = null
    }

    override fun onBannerLoaded() {
        // The top ad info is looked up three times. resolveNetwork receives it even when it is
        // null, while revenue and meta fall back to null when the status or the top info is
        // absent.
        val network = AdInfoMapper.resolveNetwork(view.checkAdStatus()?.getATTopAdInfo()).name
        val revenue = view.checkAdStatus()?.getATTopAdInfo()?.let {
            AdInfoMapper.toRevenueInfo(it)
        }
        val metaInfo = view.checkAdStatus()?.getATTopAdInfo()?.let {
            AdInfoMapper.toMetaInfo(it)
        }
        banner.showAd(network, revenue, metaInfo)
        banner.loadCallback?.onLoadSucceeded()
        banner.loadCallback = null
    }

    override fun onBannerShow(adInfo: ATAdInfo?) {
        if (adInfo != null) {
            val network = AdInfoMapper.resolveNetwork(adInfo).name
            banner.scaleChildToFit()
            BannerAd.adjustHeightIfNormal(banner, adInfo)
            banner.reportLoadSuccess(network, AdInfoMapper.toMetaInfo(adInfo))
        }
    }
}
