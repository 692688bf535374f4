/*
 * Implements every AdEventListener callback with an empty body, so any event sent to it returns at
 * once, keeping no state and producing no output. Unlike DefaultAdEventListener, it is a concrete
 * class with no abstract members. It can therefore be created directly wherever a listener is
 * required, and since it is not declared open it cannot be subclassed.
 */
package app.ads.listener

import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo

/**
 * A no-op implementation of [AdEventListener] that silently ignores all ad events.
 *
 * Use this as a default when no analytics or tracking is needed.
 */
class NoOpAdEventListener : AdEventListener {

    /**
     * Because the class has no fields, a single instance can be shared by any number of callers;
     * every callback below behaves the same way.
     */
    override fun onSessionStart() {
        // No-op
    }

    override fun onPlatformRequest(timestamp: Long, platform: String) {
        // No-op
    }

    override fun onSessionEnd() {
        // No-op
    }

    /**
     * Parameter order here is platform, adUnitId, waterfallId, adType, unlike the later callbacks
     * that pass adType second.
     */
    override fun onAdRequest(
        platform: String,
        adUnitId: String,
        waterfallId: String,
        adType: AdType
    ) {
        // No-op
    }

    override fun onAdEarnedReward(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        adEarnedReward: AdEarnedReward
    ) {
        // No-op
    }

    /**
     * Unlike DefaultAdEventListener, onAdLoaded has a body here, which is what makes this class
     * instantiable.
     */
    override fun onAdLoaded(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        ad: AdThirdInfo?
    ) {
        // No-op
    }

    /**
     * A null exception is accepted and ignored just like a non-null one.
     */
    override fun onAdLoadFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        timestamp: Long,
        exception: AdLoadFailException?
    ) {
        // No-op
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
        // No-op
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
        // No-op
    }

    override fun onAdClicked(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        timestamp: Long,
        ad: AdThirdInfo?
    ) {
        // No-op
    }

    /**
     * Null adUnitId and waterfallId are accepted; nothing reads them.
     */
    override fun onAdDismissed(
        platform: String,
        adType: AdType,
        adUnitId: String?,
        waterfallId: String?,
        placement: String,
        adSource: String
    ) {
        // No-op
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
        // No-op
    }

    /**
     * cppRetrySeconds and loaded are ignored, so this listener discards completion data entirely.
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
        // No-op
    }
}
