/*
 * Wrappers over a media3 Cache that accept null: a missing cache reads as 0 bytes, and removal on
 * it does nothing.
 */
package cacheutil

import androidx.media3.datasource.cache.Cache

/**
 * Helpers over the download cache, where each download is stored under its own key.
 */
object CacheUtils {
    /** Bytes already cached for the key, from position 0 to the end; 0 without a cache. */
    fun getCachedBytes(cache: Cache?, key: String): Long {
        cache ?: return 0L
        // Passing Long.MAX_VALUE as the length counts every cached byte from position 0 on, even
        // when the cached spans are not contiguous.
        return cache.getCachedBytes(key, 0L, Long.MAX_VALUE)
    }

    /** Drops everything cached for the key. */
    fun removeResource(cache: Cache?, key: String) {
        cache?.removeResource(key)
    }
}
