/*
 * Fans each ad lifecycle callback out to every registered AdEventListener, calling them one after
 * another in list order with the same arguments. Because the broadcaster itself implements
 * AdEventListener, the code that raises events can hold one listener reference, and a registered
 * listener may itself be another broadcaster. Listeners are appended through addEventListener.
 * With the default CopyOnWriteArrayList, each forEach walks a snapshot, so a listener added during
 * a dispatch first receives the next event, not the current one.
 */
package app.ads.listener

import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Broadcaster that distributes ad events to all registered listeners.
 *
 * Uses a [CopyOnWriteArrayList] when no listener list is given.
 */
class AdEventBroadcaster(
    private val listeners: List<AdEventListener> = CopyOnWriteArrayList(),
) : AdEventListener {

    /** Adds [listener] after those already registered; the list is a CopyOnWriteArrayList. */
    fun addEventListener(listener: AdEventListener) {
        (listeners as MutableList<AdEventListener>).add(listener)
    }

    /**
     * If a listener throws, the exception leaves forEach and the listeners after it in the list do
     * not receive this event; the same holds for every dispatch method below.
     */
    override fun onSessionStart() {
        listeners.forEach {
            it.onSessionStart()
        }
    }

    override fun onPlatformRequest(timestamp: Long, platform: String) {
        listeners.forEach {
            it.onPlatformRequest(timestamp, platform)
        }
    }

    /**
     * With an empty list every dispatch simply returns, and events raised before an
     * addEventListener call are not replayed to listeners added later.
     */
    override fun onSessionEnd() {
        listeners.forEach {
            it.onSessionEnd()
        }
    }

    override fun onAdRequest(platform: String, adUnitId: String, waterfallId: String, adType: AdType) {
        listeners.forEach {
            it.onAdRequest(platform, adUnitId, waterfallId, adType)
        }
    }

    /**
     * Unlike the load and display callbacks, no waterfallId is passed for rewards, so listeners
     * cannot tie a reward to a waterfall trace from this call alone.
     */
    override fun onAdEarnedReward(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        adEarnedReward: AdEarnedReward
    ) {
        listeners.forEach {
            it.onAdEarnedReward(platform, adType, adUnitId, placement, adSource, adEarnedReward)
        }
    }

    override fun onAdLoaded(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        ad: AdThirdInfo?
    ) {
        listeners.forEach {
            it.onAdLoaded(platform, adType, adUnitId, waterfallId, placement, adSource, ad)
        }
    }

    /**
     * The exception is forwarded as given, including null, so each listener must handle a failure
     * that carries no cause.
     */
    override fun onAdLoadFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        timestamp: Long,
        exception: AdLoadFailException?
    ) {
        listeners.forEach {
            it.onAdLoadFailed(platform, adType, adUnitId, waterfallId, timestamp, exception)
        }
    }

    override fun onAdDisplayed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        adValue: AdValueInfo?,
        ad: AdThirdInfo?
    ) {
        listeners.forEach {
            it.onAdDisplayed(platform, adType, adUnitId, waterfallId, placement, adSource, adValue, ad)
        }
    }

    override fun onAdShowFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        exception: AdShowFailException?
    ) {
        listeners.forEach {
            it.onAdShowFailed(platform, adType, adUnitId, waterfallId, placement, adSource, exception)
        }
    }

    /**
     * Argument order differs from onAdLoaded: timestamp sits between adSource and ad, and it is
     * forwarded unchanged.
     */
    override fun onAdClicked(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        timestamp: Long,
        ad: AdThirdInfo?,
    ) {
        listeners.forEach {
            it.onAdClicked(
                platform, adType, adUnitId, waterfallId, placement,
                adSource, timestamp, ad
            )
        }
    }

    /**
     * adUnitId and waterfallId are nullable only in this callback, and a null is passed on without
     * substitution.
     */
    override fun onAdDismissed(
        platform: String,
        adType: AdType,
        adUnitId: String?,
        waterfallId: String?,
        placement: String,
        adSource: String
    ) {
        listeners.forEach {
            it.onAdDismissed(platform, adType, adUnitId, waterfallId, placement, adSource)
        }
    }

    override fun onAdImpressed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        ad: AdThirdInfo?
    ) {
        listeners.forEach {
            it.onAdImpressed(platform, adType, adUnitId, waterfallId, placement, adSource, ad)
        }
    }

    /**
     * cppRetrySeconds and loaded are forwarded as received; the broadcaster neither reads nor
     * checks them.
     */
    override fun onAdCompleted(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        adSource: String,
        adValue: AdValueInfo?,
        ad: AdThirdInfo?,
        cppRetrySeconds: Long,
        loaded: Boolean
    ) {
        listeners.forEach {
            it.onAdCompleted(
                platform, adType, adUnitId, waterfallId,
                adSource, adValue, ad, cppRetrySeconds, loaded
            )
        }
    }
}
