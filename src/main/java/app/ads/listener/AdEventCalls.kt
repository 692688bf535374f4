/*
 * Extension functions that name the load-failure and completion parameters the way loaders and ads
 * pass them. Each calls the same name with its arguments by position, and Kotlin resolves that
 * call to a matching AdEventListener member before any extension.
 */
package app.ads.listener

import ad.core.AdType
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import com.synerix.android.basead3.exception.AdLoadFailException

/*
 * The broadcaster's events under the argument names the loaders and ads pass them with; each
 * forwards to the event of the same name.
 */

fun AdEventListener.onAdLoadFailed(
    adPlatform: String,
    adType: AdType,
    unitId: String,
    placement: String,
    duration: Long,
    exception: AdLoadFailException?,
) = onAdLoadFailed(adPlatform, adType, unitId, placement, duration, exception)

/**
 * Completion passes the show and load status, both nullable, then the duration and isDeferredAd.
 */
fun AdEventListener.onAdCompleted(
    adPlatform: String,
    adType: AdType,
    unitId: String,
    placement: String,
    acps: String,
    showStatus: AdValueInfo?,
    loadStatus: AdThirdInfo?,
    duration: Long,
    isDeferredAd: Boolean,
) = onAdCompleted(adPlatform, adType, unitId, placement, acps, showStatus, loadStatus, duration, isDeferredAd)
