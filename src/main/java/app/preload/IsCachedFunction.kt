/*
 * Checks whether an image url is already cached, from the memory or disk cache only, through the
 * shared image loader.
 */
package app.preload

import com.android.now.appcontext.AppContextHolder
import app.image.ImageLoaderProvider
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope

// Asks the image loader for the url with a request that may only be answered from its caches.
suspend fun CoroutineScope.isCached(url: String): Boolean {
    val logger = AppLogger
    logger.i("ResManager")
    logger.a { "isCached: checking $url" }
    val imageLoader = ImageLoaderProvider.getService()
    val context = AppContextHolder.getContext()
    val builder = ImageRequest.Builder(context).data(url)
    builder.memoryCachePolicy(CachePolicy.ENABLED)
    // The disk cache is read but never written, so a check leaves it unchanged.
    builder.diskCachePolicy(CachePolicy.READ_ONLY)
    // A cache miss then ends as a failed request instead of a download.
    builder.networkCachePolicy(CachePolicy.DISABLED)
    val result = imageLoader.execute(builder.build())
    logger.i("ResManager")
    logger.a { "isCached: checked $url" }
    // Any result other than success, including the error a miss produces, counts as not cached.
    return result is SuccessResult
}
