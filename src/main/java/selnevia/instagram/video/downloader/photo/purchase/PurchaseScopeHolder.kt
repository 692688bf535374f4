package selnevia.instagram.video.downloader.photo.purchase

import app.compose.CountryCodeSupplier

object PurchaseScopeHolder {
    /**
     * Built on first read of value, not when the object loads.
     */
    val value = lazy(CountryCodeSupplier(1))

}
