package adid

import ads.advertising.AdvertisingInfo
import app.ads.identifier.AdvertisingIdProvider
import app.ads.identifier.SecureSettingsIdProvider
import kotlinx.coroutines.sync.Mutex

class AndroidAdIdClient {

    /** Play services' advertising id, then the one of the secure settings. */
    val providers: Lazy<List<AdIdSource>> = lazy { listOf(AdvertisingIdProvider(), SecureSettingsIdProvider()) }

    /** The advertising id from the first source that has one; [AdvertisingInfo.DEFAULT] on failure. */
    suspend fun fetchCatching(): AdvertisingInfo =
        runCatching { AndroidAdIdFetchContinuation(this).invoke() }.getOrDefault(AdvertisingInfo.DEFAULT)

    /**
     * The cache and the mutex live here, so every client instance shares them.
     */
    companion object {
        var cachedAdId: AdvertisingInfo? = null

        val lock: Lazy<Mutex> = lazy {
            Mutex()
        }
    }
}
