/*
 * Extension functions that name the broadcaster's events as the mediation listeners pass them,
 * plus one that records an earned reward on AdManagerBase. Each body calls the same name with its
 * arguments by position, so the names serve only callers using named arguments. Kotlin picks a
 * matching member over an extension.
 */
package app.ads.max

import ad.core.AdType
import ads.data.AdEarnedReward
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import app.ads.listener.AdEventListener
import com.synerix.android.basead3.exception.AdShowFailException

/*
 * The broadcaster's events as the MAX listeners pass them: requestId is the waterfall the ad came
 * from and adapterName the network that served it.
 */

internal fun AdEventListener.onAdLoaded(
    platformName: String,
    adType: AdType,
    adUnitId: String,
    requestId: String,
    placement: String,
    adapterName: String,
    payload: AdThirdInfo?,
) = onAdLoaded(platformName, adType, adUnitId, requestId, placement, adapterName, payload)

/**
 * The show error, possibly null, comes as the last argument.
 */
internal fun AdEventListener.onAdShowFailed(
    platformName: String,
    adType: AdType,
    adUnitId: String,
    requestId: String,
    placement: String,
    adapterName: String,
    error: AdShowFailException?,
) = onAdShowFailed(platformName, adType, adUnitId, requestId, placement, adapterName, error)

/**
 * Unlike the other events, the click also carries showDuration ahead of its payload.
 */
internal fun AdEventListener.onAdClicked(
    platformName: String,
    adType: AdType,
    adUnitId: String,
    requestId: String,
    placement: String,
    adapterName: String,
    showDuration: Long,
    payload: AdThirdInfo?,
) = onAdClicked(platformName, adType, adUnitId, requestId, placement, adapterName, showDuration, payload)

internal fun AdEventListener.onAdImpressed(
    platformName: String,
    adType: AdType,
    adUnitId: String,
    requestId: String,
    placement: String,
    adapterName: String,
    payload: AdThirdInfo?,
) = onAdImpressed(platformName, adType, adUnitId, requestId, placement, adapterName, payload)

/**
 * The paid event carries the ad value, possibly null, ahead of the payload.
 */
internal fun AdEventListener.onAdDisplayed(
    platformName: String,
    adType: AdType,
    adUnitId: String,
    requestId: String,
    placement: String,
    adapterName: String,
    adValue: AdValueInfo?,
    payload: AdThirdInfo?,
) = onAdDisplayed(platformName, adType, adUnitId, requestId, placement, adapterName, adValue, payload)

/**
 * Forwards to AdManagerBase's matching member; the reward argument is not nullable.
 */
internal fun AdManagerBase.recordEarnedReward(
    adType: AdType,
    adUnitId: String,
    placement: String,
    adapterName: String,
    reward: AdEarnedReward,
) = recordEarnedReward(adType, adUnitId, placement, adapterName, reward)
