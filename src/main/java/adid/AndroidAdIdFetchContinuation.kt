/*
 * Returns the cached advertising info, under a shared mutex, when its id is non-empty. Otherwise
 * it queries the client's sources in order, caches each answer, and falls back to DEFAULT.
 */
package adid

import ads.advertising.AdvertisingInfo

class AndroidAdIdFetchContinuation(private val client: AndroidAdIdClient) {

    suspend operator fun invoke(): AdvertisingInfo {
        val lock = AndroidAdIdClient.lock.value

        lock.lock()

        try {
            val cachedAdId = AndroidAdIdClient.cachedAdId
            var result: AdvertisingInfo? = null

            if (cachedAdId != null && cachedAdId.advertisingId.length > 0) {
                result = cachedAdId
            }

            if (result != null) {
                return result
            }

            // Ask each source in turn and cache its answer until one yields an id
            for (provider in client.providers.value) {
                result = provider.getAdId()
                // Null answers also overwrite the cache, so after a full miss the next call
                // queries every source again.
                AndroidAdIdClient.cachedAdId = result

                if (result != null) break
            }

            return result ?: AdvertisingInfo.DEFAULT

        } finally {
            lock.unlock()
        }
    }
}
