/*
 * Extension functions that give the broadcaster's events the parameter names of the full-screen
 * callbacks. Each body calls the same name with the same arguments in the same order, and Kotlin
 * resolves that call to a matching AdEventListener member before any extension. The names matter
 * only to callers using named arguments, since the values pass on by position.
 */
package app.ads.fullscreen

import ad.core.AdType
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import app.ads.listener.AdEventListener
import com.synerix.android.basead3.exception.AdShowFailException

/*
 * The broadcaster's events as the full-screen callbacks pass them: adNetwork carries the waterfall
 * the ad came from and parentPlacement the network that served it.
 */

internal fun AdEventListener.onAdClicked(
    adPlatform: String,
    adType: AdType,
    adUnitId: String,
    adNetwork: String,
    placement: String,
    parentPlacement: String,
    watchDuration: Long,
    extras: AdThirdInfo?,
) = onAdClicked(adPlatform, adType, adUnitId, adNetwork, placement, parentPlacement, watchDuration, extras)

/**
 * The show failure carries its error as an AdShowFailException, which may be null.
 */
internal fun AdEventListener.onAdShowFailed(
    adPlatform: String,
    adType: AdType,
    adUnitId: String,
    adNetwork: String,
    placement: String,
    parentPlacement: String,
    remoteError: AdShowFailException?,
) = onAdShowFailed(adPlatform, adType, adUnitId, adNetwork, placement, parentPlacement, remoteError)

/**
 * The last argument is the load details, an AdThirdInfo that may be null.
 */
internal fun AdEventListener.onAdLoaded(
    adPlatform: String,
    adType: AdType,
    adUnitId: String,
    adNetwork: String,
    placement: String,
    parentPlacement: String,
    remoteError: AdThirdInfo?,
) = onAdLoaded(adPlatform, adType, adUnitId, adNetwork, placement, parentPlacement, remoteError)

/**
 * Takes the same arguments as onAdLoaded; its last argument is the extras reported with the
 * impression.
 */
internal fun AdEventListener.onAdImpressed(
    adPlatform: String,
    adType: AdType,
    adUnitId: String,
    adNetwork: String,
    placement: String,
    parentPlacement: String,
    extras: AdThirdInfo?,
) = onAdImpressed(adPlatform, adType, adUnitId, adNetwork, placement, parentPlacement, extras)

/** The paid event: placement is the ad's waterfall, parentPlacement where it showed. */
internal fun AdEventListener.onAdDisplayed(
    adPlatform: String,
    adType: AdType,
    adUnitId: String,
    placement: String,
    parentPlacement: String,
    adNetwork: String,
    paidValue: AdValueInfo?,
    thirdInfo: AdThirdInfo?,
) = onAdDisplayed(adPlatform, adType, adUnitId, placement, parentPlacement, adNetwork, paidValue, thirdInfo)
