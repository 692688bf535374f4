package selnevia.instagram.video.downloader.photo.purchase

import app.compose.CountryCodeSupplier

object PurchaseScopeHolder {
    /**
     * Built on first read of value, not when the object loads.
     */
    val value = lazy(CountryCodeSupplier(1))

    /** The countries whose users are offered the monthly plan first (the list of [value]). */
    @Suppress("UNCHECKED_CAST")
    val countryCodes: Lazy<List<String>> = lazy { value.value as List<String> }

}
