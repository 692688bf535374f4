/*
 * Base type whose impression and close hooks default to doing nothing, so subclasses override only
 * what they need.
 */
package app.ads.events

import ad.core.AdType

abstract class AdEventListener {
    open fun onAdImpression(adUnitId: String, placement: String, adSource: String, adType: AdType) {}
    open fun onAdClosed(adType: AdType, adUnitId: String, placement: String) {}
}
