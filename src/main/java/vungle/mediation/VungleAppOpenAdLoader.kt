/*
 * App-open loader for Vungle mediation that adds nothing to the ad config and supplies no bidding
 * token.
 */
package vungle.mediation

import adloaders.AppOpenAdLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import factory.AdFactory

class VungleAppOpenAdLoader(callback: MediationAdLoadCallback<*, *>, factory: AdFactory) :
    AppOpenAdLoader(callback, factory) {
    override fun loadAd(config: AdConfig, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) {
        // Nothing to add to the ad config.
    }

    /**
     * Null means no token is taken from the app-open configuration.
     */
    override fun getBiddingToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }
}
