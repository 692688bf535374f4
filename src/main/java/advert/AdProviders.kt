package advert

import ads.consent.AdmobUmpManager
import app.advert.ProviderFactory

/** The ad services the app shares; each is made on first use. */
class AdProviders {
    /** The consent (UMP) manager, built by ProviderFactory with its form loader and result handler. */
    @Suppress("UNCHECKED_CAST")
    val umpManager: Lazy<AdmobUmpManager> = lazy(ProviderFactory() as () -> AdmobUmpManager)
}

/** The app's ad services. */
val provider = AdProviders()
