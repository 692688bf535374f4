package advert

import ads.consent.AdmobUmpManager
import app.advert.getProvider

/** The ad services the app shares; each is made on first use. */
class AdProviders {
    /**
     * The consent (UMP) manager, built by ProviderFactory with its form loader and result handler:
     * the ad platform's own (its consent check waits for this one's form).
     */
    @Suppress("UNCHECKED_CAST")
    val umpManager: Lazy<AdmobUmpManager> get() = getProvider().sdkConfigHolder as Lazy<AdmobUmpManager>
}

/** The app's ad services. */
val provider = AdProviders()
