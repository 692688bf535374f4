/*
 * Holds four lazily created player resources; each initializer runs once, on the first access of
 * its value.
 */
package app.guide

object PlayerHolders {
    val playerFactory = lazy { createExoPlayer() }
    val cacheFactory = lazy { createSimpleCache() }
    val dataSourceFactory = lazy { createCacheDataSourceFactory() }
    val scheduler = lazy { createScheduler() }
}
