/*
 * A base class that tries a subclass's fetchers in order and returns the first non-null result. It
 * can cache results by request key in a map that may be shared, and it calls onFetchFinished after
 * every attempt to fetch.
 */
package app.loader

import app.export.Exporter
import content.ParseInput

/**
 * Loads a resource through a list of fetchers, tried in order: the first one that gives a
 * non-null result wins. Results are kept by the request's key while [cacheEnabled], so a request
 * asked again is answered without fetching.
 *
 * @param cache where results are kept, by key; null keeps them in this loader.
 */
abstract class ResourceContentLoader<R : ParseInput, D : Any>(
    cache: MutableMap<String, D>?,
    val config: ContentLoaderConfig = ContentLoaderConfig(),
    val cacheEnabled: Boolean = config.cacheEnabled,
) {
    /**
     * A passed map may be shared with other loaders, which is why every access below locks on it.
     */
    private val results: MutableMap<String, D> = cache ?: HashMap()

    /** The fetchers, in the order they are tried. */
    abstract fun getFetchers(): List<Exporter<R, D>>

    /** Runs after each load that fetched, whatever its outcome. */
    open suspend fun onFetchFinished() {
    }

    /**
     * The fetcher that gave the result (null when it came from the cache or no fetcher gave
     * one), and the result.
     */
    suspend fun load(request: R): Pair<Exporter<R, D>?, D?> {
        if (cacheEnabled) {
            // A cache hit returns before the try block, so onFetchFinished does not run for it.
            synchronized(results) { results[request.key()] }?.let { return null to it }
        }
        try {
            for (fetcher in getFetchers()) {
                // Each fetcher is bound to the request before fetch is called.
                fetcher.bindInput(request)
                // A null result moves on to the next fetcher.
                val data = fetcher.fetch(request) ?: continue
                if (cacheEnabled) {
                    synchronized(results) { results[request.key()] = data }
                }
                return fetcher to data
            }
            // If every fetcher gives null, nothing is cached, so the same request fetches again
            // next time.
            return null to null
        } finally {
            // Runs in finally, so it also runs when a fetcher throws or the coroutine is
            // cancelled.
            onFetchFinished()
        }
    }
}

/** Settings of a [ResourceContentLoader]. */
open class ContentLoaderConfig(val cacheEnabled: Boolean = true)
