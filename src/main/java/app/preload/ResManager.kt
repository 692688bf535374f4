/*
 * Loads images through Coil, finds their disk-cache files, and preloads lists of URLs in parallel.
 * Every load goes through loadImage, which requests the original size in ARGB_8888. getCachedFile
 * and preloadToCoilCache both build on loadImage, and preloading logs its errors and turns them
 * into false.
 */
package app.preload

import android.graphics.Bitmap
import app.image.ImageLoaderProvider
import logging.AppLogger
import app.parse.UrlLogSupplier
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Size
import com.android.now.appcontext.AppContextHolder
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object ResManager {
    /**
     * Read once, when the object is first used. loadImage instead calls ImageLoaderProvider.get()
     * on each request.
     */
    val imageLoader: ImageLoader = ImageLoaderProvider.get()
    // Loads the image, then returns its file from Coil's disk cache if there is one
    suspend fun getCachedFile(url: String): File? = when (val result: ImageResult = loadImage(url)) {
            is SuccessResult -> {
                // use closes the disk-cache snapshot once the File is taken. A missing key or a
                // missing cache gives null.
                result.diskCacheKey?.let { key -> imageLoader.diskCache?.get(key)?.use { it.data.toFile() } }
            }
            else -> null
        }
    suspend fun fetchImage(url: String): Boolean = withContext(Dispatchers.IO) {
        // True when the image is already in Coil's memory or disk cache.
        isCached(url)
    }
    suspend fun loadImage(url: String): ImageResult = ImageLoaderProvider.get().execute(ImageRequest.Builder(AppContextHolder.getAppContext())
        .data(url)
        .size(Size.ORIGINAL)
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .build())
    /**
     * True only if every non-empty URL loads; an empty list gives true because all() holds with no
     * results.
     */
    suspend fun preloadToCoilCache(urls: List<String>): Boolean = try { coroutineScope {
            val preloadJobs: List<Deferred<Boolean>> = urls.map { url -> async {
                try {
                    // An empty URL skips the load and counts as success. A result that is not a
                    // success returns false without logging.
                    if (url.isNotEmpty() && loadImage(url) !is SuccessResult) return@async false
                    AppLogger.tag("ResManager").logLazy(UrlLogSupplier(url, 2))
                    true
                } catch (e: Exception) {
                    val logger = AppLogger.tag("ResManager")
                    if (logger.isLoggable(6)) {
                        var message: String? = null
                        // The message is set at the first tree that logs at level 6. Trees before
                        // that one receive a null message.
                        for (tree in AppLogger.trees) {
                            if (message == null && tree.isLoggable(6)) {
                                message = "❌ Failed to preload: $url"
                            }
                            tree.log(6, e, message)
                        }
                    }
                    false
                }
            } }
            val results: List<Boolean> = preloadJobs.awaitAll()
            // Logs how many loads succeeded against the URL list.
            AppLogger.tag("ResManager").logLazy(PreloadSummaryLabel(results.count { it }, urls))
            results.all { it }
        } } catch (e: Exception) {
            val logger = AppLogger.tag("ResManager")
            if (logger.isLoggable(6)) {
                var message: String? = null
                for (tree in AppLogger.trees) {
                    if (message == null && tree.isLoggable(6)) {
                        message = "preloadToCoilCache failed"
                    }
                    tree.log(6, e, message)
                }
            }
            // Uses the same level-6 logging as above, with a fixed message.
            false
        }
}
