package selnevia.instagram.video.downloader.photo.parse.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.maintenance.ParseLinkCache
import app.maintenance.ParseLinkCacheDao
import linkcache.createParseLinkCacheDatabase

/**
 * 解析缓存写入助手
 */
object ParseLinkCacheWriter {

    /**
     * The database is opened on first use, not when the object loads.
     */
    private val database: ParseLinkCacheDatabase by lazy { createParseLinkCacheDatabase() }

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
            dao.insert(entry)
        }
        return entry
    }
}
