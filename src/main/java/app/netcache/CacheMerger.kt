/*
 * Decides how a network response updates the cache. A 304 with a cached copy yields a response
 * with the cached headers overlaid by the fresh ones, and anything else passes the network
 * response through unchanged.
 */
package app.netcache

import app.network.CacheStrategy
import app.network.NetworkHeaders
import app.network.NetworkResponse
import java.util.Locale

internal class CacheMerger : CacheStrategy {

    override fun candidate(response: NetworkResponse): CacheStrategy.Candidate {
        return CacheStrategy.Candidate(response)
    }

    override fun merge(
        cached: NetworkResponse?,
        network: NetworkResponse
    ): CacheStrategy.Result {
        // 304 Not Modified: combine the cached headers with the fresh ones.
        if (network.code == 304 && cached != null) {
            val result = LinkedHashMap<String, List<String>>()
            cached.headers.values.forEach { (k, v) ->
                result[k] = v.toMutableList()
            }
            // Only the network keys are lowercased, so a fresh Content-Type replaces a cached
            // content-type but sits beside a cached Content-Type.
            network.headers.values.forEach { (k, v) ->
                result[k.lowercase(Locale.ROOT)] = v.toMutableList()
            }

            // The merged response has no body, and its code and timing come from the 304.
            val cacheResponse = NetworkResponse(
                code = network.code,
                requestMillis = network.requestMillis,
                responseMillis = network.responseMillis,
                headers = NetworkHeaders(result.toMap()),
                body = null,
                delegate = network.delegate,
            )
            return CacheStrategy.Result(cacheResponse)
        } else {
            return CacheStrategy.Result(network)
        }
    }
}
