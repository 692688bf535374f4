package app.maintenance

import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheManager

/**
 * 获取缓存
 */
internal suspend fun getCache(url: String): ParseLinkCache? =
    ParseLinkCacheManager.lazyDao.value.getCache(url)
