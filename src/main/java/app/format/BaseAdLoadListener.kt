/*
 * Implements all six MaxAdListener callbacks with empty bodies. Subclasses override any subset,
 * and every event a subclass does not override is ignored.
 */
package app.format

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * A MaxAdListener whose callbacks do nothing, so a listener overrides only the ones it needs.
 */
abstract class BaseAdLoadListener : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
}
