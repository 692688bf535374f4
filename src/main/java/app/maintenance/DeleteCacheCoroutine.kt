package app.maintenance

import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheManager

/**
 * 删除缓存项
 */
internal suspend fun deleteCache(url: String) =
    ParseLinkCacheManager.lazyDao.value.deleteCache(url)
