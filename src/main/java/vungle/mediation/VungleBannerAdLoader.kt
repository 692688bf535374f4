/*
 * Banner loader for Vungle mediation that starts the banner load without using the mediation
 * configuration.
 */
package vungle.mediation

import adloaders.BannerAdLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.vungle.ads.VungleBannerView
import factory.AdFactory

class VungleBannerAdLoader(callback: MediationAdLoadCallback<*, *>, factory: AdFactory) :
    BannerAdLoader(callback, factory) {
    override fun loadBannerAd(
        bannerAdView: VungleBannerView,
        mediationBannerAdConfiguration: MediationBannerAdConfiguration
    ) {
        // Null is passed, so no value from the configuration reaches load.
        bannerAdView.load(null)
    }
}
