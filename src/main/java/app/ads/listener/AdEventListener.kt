package app.ads.listener

import com.synerix.android.basead3.exception.AdLoadFailException
import com.synerix.android.basead3.exception.AdShowFailException
import ad.core.AdType
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo

/**
 * Listener interface for ad lifecycle events.
 *
 * Implement this to track ad requests, loads, impressions, clicks, and rewards.
 */
interface AdEventListener {

    /**
     * Ad session start.
     */
    fun onSessionStart()

    /**
     * Platform ad request fire.
     * @param platform ad platform
     */
    fun onPlatformRequest(timestamp: Long, platform: String)

    /**
     * Ad session end.
     */
    fun onSessionEnd()

    // ---- Ad request ----

    /**
     * Called when an ad load request is dispatched.
     *
     * @param platform      ad platform
     * @param adUnitId      ad unit ID
     * @param waterfallId   waterfall trace ID
     * @param adType        ad format ([AdType])
     */
    fun onAdRequest(
        platform: String,
        adUnitId: String,
        waterfallId: String,
        adType: AdType,
    )

    // ---- Lifecycle ----

    fun onAdEarnedReward(
        platform: String,
        adType: AdType,
        adUnitId: String,
        placement: String,
        adSource: String,
        adEarnedReward: AdEarnedReward,
    )

    /**
     * Called when ad load succeeds.
     *
     * @param platform      ad platform
     * @param adType        ad type
     * @param adUnitId      ad unit ID
     * @param waterfallId   waterfall trace ID
     * @param placement     placement
     * @param adSource      cached ad source ID
     */
    fun onAdLoaded(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        ad: AdThirdInfo?,
    )

    /**
     * Called when ad load fails.
     *
     * @param platform      ad platform
     * @param adType        ad type
     * @param adUnitId      ad unit ID
     * @param waterfallId   waterfall trace ID
     * @param timestamp     fail time (timestamp)
     * @param exception     load error (nullable)
     */
    fun onAdLoadFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        timestamp: Long,
        exception: AdLoadFailException?,
    )

    /**
     * Called when an ad is displayed.
     *
     * @param platform      ad platform
     * @param adType        ad type
     * @param adUnitId      ad unit ID
     * @param waterfallId   waterfall trace ID
     * @param placement     placement
     * @param adSource      cached ad source ID
     * @param ad        ad metadata
     */
    fun onAdDisplayed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        adValue: AdValueInfo?,
        ad: AdThirdInfo?,
    )

    /**
     * Called when ad display fails.
     *
     * @param platform      ad platform
     * @param adType        ad type
     * @param adUnitId      ad unit ID
     * @param waterfallId   waterfall trace ID
     * @param placement     placement
     * @param adSource      cached ad source ID
     * @param exception     show error (nullable)
     */
    fun onAdShowFailed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        exception: AdShowFailException?
    )

    /**
     * Called when an ad impression is recorded.
     *
     * @param platform      ad platform
     * @param adType        ad type
     * @param adUnitId      ad unit ID
     * @param waterfallId   waterfall trace ID
     * @param placement      placement
     * @param adSource      cached ad source ID
     * @param ad        ad metadata
     */
    fun onAdImpressed(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        ad: AdThirdInfo?,
    )

    /**
     * Called when an ad is clicked. Unlike onAdDisplayed, it carries no AdValueInfo. The click
     * time arrives as timestamp, and ad may be null, so implementations must not assume the
     * metadata is present.
     */
    fun onAdClicked(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        placement: String,
        adSource: String,
        timestamp: Long,
        ad: AdThirdInfo?,
    )

    /**
     * Called when the ad is dismissed (all formats).
     *
     * @param platform      ad platform
     * @param adType        ad type
     * @param adUnitId      ad unit ID
     * @param waterfallId   waterfall trace ID
     * @param placement     placement
     * @param adSource      cached ad source ID
     */
    fun onAdDismissed(
        platform: String,
        adType: AdType,
        adUnitId: String?,
        waterfallId: String?,
        placement: String,
        adSource: String,
    )

    /**
     * Unlike the display and click callbacks, this one takes no placement. adValue and ad may each
     * be null. AdEventBroadcaster passes cppRetrySeconds and loaded through unchanged, so whatever
     * they hold is set entirely by the caller.
     */
    fun onAdCompleted(
        platform: String,
        adType: AdType,
        adUnitId: String,
        waterfallId: String,
        adSource: String,
        adValue: AdValueInfo?,
        ad: AdThirdInfo?,
        cppRetrySeconds: Long,
        loaded: Boolean,
    )
}
