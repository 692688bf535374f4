/*
 * Supplies empty bodies for AdEventListener callbacks, so a subclass overrides only the events it
 * needs. onAdLoaded gets no body, which keeps the class abstract and forces every concrete
 * subclass to implement it. Some defaults are final, so those events stay ignored in every
 * subclass, while the others remain open hooks.
 */
package app.ads.listener

import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo

abstract class DefaultAdEventListener : AdEventListener {
    override fun onSessionStart() = Unit

    /**
     * Final: a subclass cannot react to platform requests, and the same applies to onAdRequest and
     * onAdEarnedReward below.
     */
    final override fun onPlatformRequest(timestamp: Long, platform: String) = Unit

    override fun onSessionEnd() = Unit

    final override fun onAdRequest(platform: String, adUnitId: String, waterfallId: String, adType: AdType) = Unit

    final override fun onAdEarnedReward(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        adEarnedReward: AdEarnedReward
    ) = Unit

    /**
     * Open, along with the session, display, click and completion callbacks, so subclasses may
     * override it; the inherited default ignores the event.
     */
    override fun onAdLoadFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        timestamp: Long,
        exception: AdLoadFailException?
    ) = Unit

    override fun onAdDisplayed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        adValue: AdValueInfo?,
        ad: AdThirdInfo?
    ) = Unit

    /**
     * Final like onAdDismissed and onAdImpressed, so show failures, dismissals and impressions
     * never reach subclass code.
     */
    final override fun onAdShowFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        exception: AdShowFailException?
    ) = Unit

    override fun onAdClicked(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        timestamp: Long,
        ad: AdThirdInfo?
    ) = Unit

    final override fun onAdDismissed(
        platform: String,
        adType: AdType,
        adUnitId: String?,
        waterfallId: String?,
        placement: String,
        adSource: String
    ) = Unit

    final override fun onAdImpressed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        ad: AdThirdInfo?
    ) = Unit

    /**
     * A subclass overriding this sees the same arguments the caller passed, with nothing filtered
     * by this base class.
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
    ) = Unit
}
