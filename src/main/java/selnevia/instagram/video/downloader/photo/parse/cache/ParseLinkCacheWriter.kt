package selnevia.instagram.video.downloader.photo.parse.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.maintenance.ParseLinkCache
import app.maintenance.ParseLinkCacheDao

/**
 * 解析缓存写入助手
 */
object ParseLinkCacheWriter {

    /**
     * The database is opened on first use, not when the object loads.
     */
    private val database: ParseLinkCacheDatabase by ParseLinkCacheManager.lazyDatabase

    /** The shared database, for the Java callers that open its DAO themselves. */
    @JvmField
    val lazyDispatcher: Lazy<ParseLinkCacheDatabase> = ParseLinkCacheManager.lazyDatabase

    private val dao: ParseLinkCacheDao by lazy { database.linkCacheDao() }

    /**
     * 保存解析结果到缓存
     * @param webUrl 网页链接
     * @param playUrl 视频链接
     * @param durationMs 缓存有效期（毫秒）
     * @return 写入的缓存实体
     */
    suspend fun insertEntry(webUrl: String, playUrl: String, durationMs: Long): ParseLinkCache {
        // Stamped with the write time so expiry is timeMills + duration, e.g. written at T with
        // 60000 ms, stale after T + 60000.
        val entry = ParseLinkCache(
            parseUrl = webUrl,
            downloadUrl = playUrl,
            validDuration = durationMs,
            createTime = System.currentTimeMillis()
        )
        // Runs on IO so callers may suspend from the main thread.
        withContext(Dispatchers.IO) {
            dao.saveCache(entry)
        }
        return entry
    }

    /** The cached download link of a parsed page, or null when none is stored. */
    suspend fun getCache(url: String): ParseLinkCache? = withContext(Dispatchers.IO) { dao.getCache(url) }
}
