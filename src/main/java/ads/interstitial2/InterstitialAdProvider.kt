/*
 * Loads and shows interstitials through one shared SDK object per unit. Each fetchAd registers an
 * InterstitialLoadCallback on the shared listener, starts the SDK load and suspends. It resumes
 * with a new TopOnInterstitialAd when the listener forwards success, or with an
 * AdLoadFailException on failure. bindAd hands the ad that listener, and doShow fills it with
 * placement and network before showing. The listener then reports show events and reloads the unit
 * after a close or a video error.
 */
package ads.interstitial2

import ad.core.Ad
import ad.core.AdController
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ad.core.AdNetwork
import ad.core.AdType
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import android.content.Context
import app.adlistener.AdEventListener
import app.adlistener.AdLoadCallback
import app.adlistener.PendingAd
import app.ads.AdInfoMapper
import app.ads4.SynerixAd
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATShowConfig
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.interstitial.api.ATInterstitial
import com.synerix.android.basead3.exception.AdLoadFailException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ad controller of a TopOn interstitial unit. One [ATInterstitial] and one listener are shared by
 * every ad it loads, as the platform's rewarded video does.
 */
class InterstitialAdProvider(
    context: Context,
    info: AdEntityInfo,
    platform: AdManagerBase,
) : AdController<TopOnInterstitialAd>(context, info, platform) {

    // SDK ad object, created on first use
    private val sdkAd: ATInterstitial by lazy { ATInterstitial(context, adUnitId).apply { setAdListener(callbacks) } }

    // listener shared by all loaded ads
    private val callbacks = InterstitialCallbacks(platform, this, info.adType, adUnitId)

    /**
     * Reading sdkAd here creates the SDK object on first use. Because sdkAd is lazy, setAdListener
     * runs after callbacks, which is declared below it, has been set.
     */
    override fun createFactory(): AdFactory<TopOnInterstitialAd> =
        TopOnInterstitialLoader(adPlatform, adType, sdkAd, callbacks)

    override fun onAdEvent(event: String) {
        // Passes the app's event to the SDK as a scenario entry for this unit.
        ATInterstitial.entryAdScenario(adUnitId, event)
    }

    /**
     * The cast holds for ads from this controller's loader, which only returns
     * TopOnInterstitialAd; any other Ad throws ClassCastException.
     */
    override fun bindAd(ad: Ad) {
        (ad as TopOnInterstitialAd).callback = callbacks
    }

    /**
     * Load results go to the pending load; show-phase events are reported, clear the current ad's
     * shown flag and, on close or failure, reload.
     */
    class InterstitialCallbacks(
        platform: AdManagerBase,
        private val owner: InterstitialAdProvider,
        adType: AdType,
        adUnitId: String,
    ) : AdEventListener(platform, adUnitId, adType) {

        override fun onInterstitialAdLoaded() {
            // callback is the pending load's InterstitialLoadCallback; when none is registered,
            // the result is dropped.
            callback?.onAdLoaded()
        }

        override fun onInterstitialAdLoadFail(error: AdError?) {
            callback?.onLoadFailed(error)
        }

        override fun onInterstitialAdShow(info: ATAdInfo?) {
            onAdOpened(info)
            owner.currentAd?.shown = false
        }

        override fun onInterstitialAdClicked(info: ATAdInfo?) {
            onAdClicked(info)
        }

        override fun onInterstitialAdClose(info: ATAdInfo?) {
            onAdClosed(info)
            owner.currentAd?.shown = false
            // The reload starts only after the close has been reported and the shown flag cleared.
            AdController.autoReload(owner)
        }

        override fun onInterstitialAdVideoError(error: AdError?) {
            onShowFailed(error)
            owner.currentAd?.shown = false
            // A failed show is handled like a close: it is reported, the flag is cleared and the
            // unit reloads.
            AdController.autoReload(owner)
        }
    }
}

/** Loads an interstitial with the shared [ATInterstitial] and suspends until the listener reports the result. */
class TopOnInterstitialLoader(
    adPlatformImpl: AdManagerBase,
    val interstitialAdType: AdType,
    val interstitialAd: ATInterstitial,
    private val adListener: AdEventListener,
) : AdFactory<TopOnInterstitialAd>(adPlatformImpl, interstitialAdType) {

    /**
     * Each fetch replaces the listener's callback, so SDK results only reach the most recent load.
     */
    override suspend fun fetchAd(context: Context, adId: String, placement: String): TopOnInterstitialAd =
        suspendCancellableCoroutine { continuation ->
            adListener.callback = InterstitialLoadCallback(continuation, this@TopOnInterstitialLoader, adId)
            // The callback is set before load() so that a result arriving at once still finds it.
            interstitialAd.load()
            // Cancelling does not stop the SDK load; a later result resumes a cancelled
            // continuation and is ignored.
            continuation.invokeOnCancellation { }
        }
}

/** Resumes a pending interstitial load with the loaded ad or a load failure; a second result is dropped. */
internal class InterstitialLoadCallback(
    private val continuation: Continuation<TopOnInterstitialAd>,
    private val loader: TopOnInterstitialLoader,
    private val adUnitId: String,
) : AdLoadCallback {

    override fun onLoadFailed(error: AdError?) {
        // Resuming a continuation twice throws, and runCatching swallows that for repeat results.
        runCatching {
            // The mapped error and unit id travel in an AdLoadFailException, so the suspended
            // fetchAd throws it.
            continuation.resumeWith(Result.failure(AdLoadFailException(AdInfoMapper.toLoadError(error), adUnitId)))
        }
    }

    override fun onAdLoaded() {
        runCatching {
            // Each success wraps the shared SDK object in a new TopOnInterstitialAd, whose state
            // is read live from the SDK.
            continuation.resume(
                TopOnInterstitialAd(loader.interstitialAdType, adUnitId, loader.adPlatform, loader.interstitialAd),
            )
        }
    }
}

/** A loaded TopOn interstitial, backed by the unit's shared [ATInterstitial]. */
class TopOnInterstitialAd(
    adType: AdType,
    adUnitId: String?,
    adManager: AdManagerBase,
    private val adImpl: ATInterstitial,
) : PendingAd(adManager, adUnitId, adType) {

    /** The unit's listener, bound by the controller; it learns where the ad is shown. */
    var callback: AdEventListener? = null

    init {
        // Each new ad registers level as the revenue listener of the shared object when it is
        // created.
        adImpl.setAdRevenueListener(level)
    }

    override fun destroy() {
        // Only the listener link is dropped: later ads of the unit share adImpl.
        callback = null
    }

    /**
     * Readiness comes from the shared SDK, so every ad of the unit gives the same answer.
     */
    override fun isValid(): Boolean = adImpl.isAdReady

    override fun getLoadState(): AdThirdInfo? =
        adImpl.checkAdStatus()?.getATTopAdInfo()?.let { AdInfoMapper.toMetaInfo(it) }

    override fun getShowState(): AdValueInfo? =
        adImpl.checkAdStatus()?.getATTopAdInfo()?.let { AdInfoMapper.toRevenueInfo(it) }

    override fun getNetwork(): AdNetwork = AdInfoMapper.resolveNetwork(adImpl.checkAdStatus()?.getATTopAdInfo())

    override fun doShow(placementId: String): Boolean {
        // Without a usable activity, nothing is shown and the method returns false.
        val activity = SynerixAd.findValidActivity() ?: return false
        // Placement and network are stored on the listener before show() so that its show
        // callbacks have them.
        callback?.adId = placementId
        callback?.errorType = getNetwork()
        adImpl.show(activity, ATShowConfig.Builder().scenarioId(placementId).build())
        reportAdEvent(platform.getAdPlatform().name, placementId, getNetwork().name)
        // true means show() was requested, not that the ad appeared.
        return true
    }

    /**
     * Returns false when no listener is bound, because callback is null then.
     */
    override fun isShowing(): Boolean = callback?.isShowing == true

    override fun createListener(): AdEventListener? = callback
}
