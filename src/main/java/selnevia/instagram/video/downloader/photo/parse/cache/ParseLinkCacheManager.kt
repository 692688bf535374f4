/*
 * Holds the parse link cache database and its DAO as lazy values, so nothing is built until first
 * use.
 */
package selnevia.instagram.video.downloader.photo.parse.cache

import app.maintenance.ParseLinkCacheDao
import app.maintenance.ParseLinkCacheProvider

/**
 * The parse link cache: the shared [ParseLinkCacheDatabase] ("parse_link_cache_db", built on first
 * use by [ParseLinkCacheProvider]) and its DAO, which app.maintenance's getCache, saveCache and
 * deleteCache go through.
 */
object ParseLinkCacheManager {
    val lazyDatabase: Lazy<ParseLinkCacheDatabase> = lazy { ParseLinkCacheProvider(0).invoke() as ParseLinkCacheDatabase }

    /**
     * Reading the DAO forces the database lazy first, which builds it once under lazy's
     * synchronized default.
     */
    val lazyDao: Lazy<ParseLinkCacheDao> = lazy { lazyDatabase.value.linkCacheDao() }
}
