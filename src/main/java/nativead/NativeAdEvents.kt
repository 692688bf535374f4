/*
 * Extension functions that forward native ad events to an AdEventListener in the same argument
 * order. onAdImpressed and onAdLoaded pass every argument unchanged. onAdDisplayed first turns a
 * null ad unit id or waterfall id into an empty string, so the call it forwards to always gets
 * non-null ids.
 */
package nativead

import ad.core.AdType
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import app.ads.listener.AdEventListener

/*
 * The broadcaster's events as the native ads pass them: splashPlacementId is where the ad was
 * rendered and network / valueType the network that served it.
 */

internal fun AdEventListener.onAdImpressed(
    network: String,
    adType: AdType,
    adUnitId: String,
    waterfallId: String,
    splashPlacementId: String,
    valueType: String,
    extraInfo: AdThirdInfo?,
) = onAdImpressed(network, adType, adUnitId, waterfallId, splashPlacementId, valueType, extraInfo)

internal fun AdEventListener.onAdLoaded(
    network: String,
    adType: AdType,
    adUnitId: String,
    waterfallId: String,
    splashPlacementId: String,
    valueType: String,
    extraInfo: AdThirdInfo?,
) = onAdLoaded(network, adType, adUnitId, waterfallId, splashPlacementId, valueType, extraInfo)

/**
 * Example: a null adUnitId and a waterfallId of "w1" arrive as "" and "w1", while platform and
 * network stay separate arguments.
 */
internal fun AdEventListener.onAdDisplayed(
    platform: String,
    adType: AdType,
    adUnitId: String?,
    waterfallId: String?,
    splashPlacementId: String,
    network: String,
    adValueInfo: AdValueInfo?,
    adThirdInfo: AdThirdInfo?,
) = onAdDisplayed(platform, adType, adUnitId.orEmpty(), waterfallId.orEmpty(), splashPlacementId, network, adValueInfo, adThirdInfo)
