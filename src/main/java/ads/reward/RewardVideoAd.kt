/*
 * Wraps an ATRewardVideoAd as a PendingAd. Readiness, load info, revenue info and network are read
 * fresh from the SDK object's status on each call. Showing needs a valid activity and sends events
 * through callback, which RewardVideoPlatform.bindAd sets.
 */
package ads.reward

import ad.core.AdNetwork
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import app.adlistener.AdEventListener
import app.adlistener.PendingAd
import app.ads.AdInfoMapper
import app.ads4.SynerixAd
import com.brilano.sdk.core.api.ATShowConfig
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd

/**
 * Loaded reward video ad backed by an [ATRewardVideoAd].
 */
class RewardVideoAd(
    adType: AdType,
    adUnitId: String?,
    adManager: AdManagerBase,
    private val adImpl: ATRewardVideoAd,
) : PendingAd(adManager, adUnitId, adType) {

    /** Listener bound by the platform; receives the placement id and network on show. */
    var callback: RewardVideoListener? = null

    /** Reward earned during the current show, reported when the ad is closed. */
    var reward: AdEarnedReward? = null

    init {
        adImpl.setAdRevenueListener(level)
    }

    override fun destroy() {
        callback = null
    }

    /**
     * Valid only while the SDK reports the ad as ready to show.
     */
    override fun isValid(): Boolean {
        return adImpl.isAdReady
    }

    override fun getLoadState(): AdThirdInfo? {
        val status = adImpl.checkAdStatus()
        return status?.getATTopAdInfo()?.let { AdInfoMapper.toMetaInfo(it) }
    }

    override fun getShowState(): AdValueInfo? {
        val status = adImpl.checkAdStatus()
        return status?.getATTopAdInfo()?.let { AdInfoMapper.toRevenueInfo(it) }
    }

    /**
     * When there is no status, the null top-ad info is still passed to resolveNetwork.
     */
    override fun getNetwork(): AdNetwork {
        val status = adImpl.checkAdStatus()
        return AdInfoMapper.resolveNetwork(status?.getATTopAdInfo())
    }

    /**
     * Returns false without showing when no valid activity is found. Otherwise the listener gets
     * the placement id and network before show, so events raised during the show carry them.
     */
    override fun doShow(placementId: String): Boolean {
        val activity = SynerixAd.findValidActivity() ?: return false
        callback?.adId = placementId
        callback?.errorType = getNetwork()
        val showConfig = ATShowConfig.Builder().scenarioId(placementId).build()
        adImpl.show(activity, showConfig)
        reportAdEvent(platform.getAdPlatform().name, placementId, getNetwork().name)
        return true
    }

    /**
     * False whenever no listener is bound, for example after destroy.
     */
    override fun isShowing(): Boolean {
        val listener = callback
        return listener != null && listener.isShowing
    }

    override fun createListener(): AdEventListener? {
        return callback
    }
}
