/*
 * Runs one load attempt with an empty placement through the provider's cached or newly created
 * factory, ignoring the result and any error.
 */
package ad.core

class ReloadAdCoroutine(
    private val provider: AdProvider,
) {
    suspend operator fun invoke() {
        try {
            val factory = provider.adFactory ?: provider.createFactory().also { f -> provider.adFactory = f }
            // Because requireLoadSuccess is false, load first waits for the platform's loading
            // state to succeed.
            factory.load(
                context = provider.context,
                adId = provider.adUnitId,
                placement = "",
                maxRetries = 1,
                requireLoadSuccess = false,
                onAdLoaded = {

                },
                onAdFailed = {

                }
            )
        } catch (err: Throwable) {
            // ignore
        }
    }
}
