package downloader.core

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheKeyFactory
import upstream.UpstreamStrategy

/**
 * 缓存
 */
class CacheHolder(
    val cache: Cache?,
    val upstreamStrategy: UpstreamStrategy,
    val cacheKeyFactory: CacheKeyFactory,
){
    /**
     * The upstream data source factory is built on first access, not at construction.
     */
    val lazyDataSource = lazy {
        upstreamStrategy.dataSourceFactory()
    }

}
