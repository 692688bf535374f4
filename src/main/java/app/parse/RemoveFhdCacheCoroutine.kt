package app.parse

import selnevia.instagram.video.downloader.photo.parse.cache.ParseLinkCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the cached FHD entry for [url] on the IO dispatcher.
 */
class RemoveFhdCacheCoroutine(
    private val url: String,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // The delete runs on Dispatchers.IO, and the caller suspends until it finishes.
        withContext(Dispatchers.IO) { ParseLinkCacheManager.lazyDao.value.deleteCache(url) }
    }
}
