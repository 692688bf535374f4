/*
 * Preloads the images named in the bundled image_mapping.json asset. It checks each mapped url
 * against the cache, collects the ones that miss, and hands only those to
 * ResManager.preloadToCoilCache. If every url is cached, it returns early. Any exception, whether
 * from reading, parsing or checking, is caught, logged and printed, so the caller never sees it
 * fail.
 */
package app.preload

import com.android.now.appcontext.AppContextHolder
import logging.AppLogger
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedReader
import java.io.InputStreamReader

suspend fun CoroutineScope.preloadRes() {
    try {
        val uncached = ArrayList<String>()
        val context = AppContextHolder.getContext()
        val bufferedReader = BufferedReader(InputStreamReader(context.getAssets().open("image_mapping.json"), Charsets.UTF_8), 8192)
        // use closes the reader and its asset stream even if reading throws.
        val mappingJson = bufferedReader.use { it.readText() }
        val logger = AppLogger
        logger.i("ResManager")
        logger.a { "image mapping: $mappingJson" }
        val mapping = JSONObject(mappingJson)
        // The total counts every key, cached or not, and is logged as the number of images.
        val length = mapping.length()
        val keys = mapping.keys()
        while (keys.hasNext()) {
            val url = mapping.getString(keys.next())
            // Each check suspends in turn, so urls are checked one after another, in key order.
            if (!isCached(url)) {
                uncached.add(url)
            }
        }
        logger.i("ResManager")
        logger.a { "checked the image cache" }
        logger.i("ResManager")
        logger.a(TotalImagesLabel(length))
        logger.i("ResManager")
        logger.a { "uncached images: $uncached" }
        if (uncached.isEmpty()) {
            logger.i("ResManager")
            logger.a { "all images already cached" }
            return
        }
        ResManager.preloadToCoilCache(uncached)
    } catch (e: Exception) {
        val logger = AppLogger
        logger.i("ResManager")
        if (logger.isLoggable(6)) {
            // The message is only built once some sink accepts the priority
            var message: String? = null
            for (sink in AppLogger.trees) {
                if (message == null && sink.isLoggable(6)) {
                    message = "preloadRes Failed"
                }
                // Every sink receives the log call. A sink that rejects the priority before the
                // message is built gets a null message.
                sink.log(6, e, message)
            }
        }
        e.printStackTrace()
    }
}
