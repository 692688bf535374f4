/*
 * Loads a single ad for the provider and stores it as the provider's current ad, creating and
 * caching the factory on first use.
 */
package ad.core

class GetAdCoroutine(
    private val provider: AdProvider,
    private val adType: String,
    private val location: String,
) {
    suspend operator fun invoke() {
        try {
            // Any Throwable from factory creation or loading is caught and ignored.
            val factory = provider.adFactory ?: provider.createFactory().also { f -> provider.adFactory = f }
            val ad = factory.load(
                context = provider.context,
                adId = provider.adUnitId,
                placement = adType,
                maxRetries = 1,
                requireLoadSuccess = provider.showOnLoad,
                onAdLoaded = {
                    provider.currentAd = it.also(provider::onAdLoaded)
                },
                onAdFailed = {

                }
            )
            // Overwrites currentAd with the result, so a null result clears an ad set earlier.
            provider.currentAd = ad
        } catch (err: Throwable) {
            // ignore
        }
    }
}
