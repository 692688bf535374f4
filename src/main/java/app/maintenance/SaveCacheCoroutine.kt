package app.maintenance

import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheManager

/**
 * 保存缓存
 */
internal suspend fun saveCache(cache: ParseLinkCache) =
    ParseLinkCacheManager.lazyDao.value.saveCache(cache)
