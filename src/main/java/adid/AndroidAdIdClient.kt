package adid

import ads.advertising.AdvertisingInfo
import kotlinx.coroutines.sync.Mutex

class AndroidAdIdClient {

    val providers: Lazy<List<AdIdSource>> = lazy { emptyList<AdIdSource>() }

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
