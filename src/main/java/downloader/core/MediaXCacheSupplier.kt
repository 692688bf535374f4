/*
 * Builds a single CacheHolder lazily, backed by a Media3 SimpleCache in the directory that
 * fileStore returns, with default cache keys.
 */
package downloader.core

import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.datasource.DataSourceFactoryProvider
import java.io.File

class MediaXCacheSupplier(
    private val upstreamStrategy: DataSourceFactoryProvider,
    private val fileStore: () -> File,
) {

    /**
     * NoOpCacheEvictor never removes content, so the cache keeps growing.
     */
    private val cacheEvictor: CacheEvictor = NoOpCacheEvictor()

    private val cacheKeyFactory = CacheKeyFactory.DEFAULT

    /**
     * fileStore is first called on the first getCacheHolder call, so the directory is not used
     * before then.
     */
    private val cacheHolder = lazy {
        CacheHolder(
            SimpleCache(fileStore(), cacheEvictor),
            upstreamStrategy,
            cacheKeyFactory
        )
    }

    fun getCacheHolder() = cacheHolder.value

}
