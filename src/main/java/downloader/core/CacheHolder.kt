package downloader.core

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheKeyFactory
import app.datasource.DataSourceFactoryProvider
import androidx.media3.datasource.cache.CacheDataSource

/**
 * 缓存
 */
class CacheHolder(
    val cache: Cache?,
    val upstreamStrategy: DataSourceFactoryProvider,
    val cacheKeyFactory: CacheKeyFactory,
){
    /**
     * The upstream data source factory is built on first access, not at construction.
     */
    val lazyDataSource = lazy {
        upstreamStrategy.createFactory()
    }

    /**
     * Reads through the cache and fills it from the upstream source; keys come from
     * cacheKeyFactory, so a range written under a task's key is found again on resume.
     */
    val dataSourceFactory: CacheDataSource.Factory by lazy {
        CacheDataSource.Factory()
            .setCache(requireNotNull(cache) { "no cache" })
            .setUpstreamDataSourceFactory(lazyDataSource.value)
            .setCacheKeyFactory(cacheKeyFactory)
    }

}
