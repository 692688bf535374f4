package app.preload

import androidx.media3.common.util.n0_2
import com.android.now.appcontext.AppContextHolder
import app.callbacks2.i9_2
import app.download2.u0_2
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import java.io.BufferedReader
import java.io.InputStreamReader

suspend fun CoroutineScope.preloadRes() {
    try {
        val uncached = ArrayList<String>()
        val context = AppContextHolder.getContext()
        // A missing asset throws here and ends in the catch below. use() closes the reader even
        // when reading fails.
        val bufferedReader = BufferedReader(InputStreamReader(context.getAssets().open("image_mapping.json"), Charsets.UTF_8), 8192)
        val mappingJson = bufferedReader.use { n0_2.d(it) }
        val logger = r90.a_2.a
        logger.i("ResManager")
        logger.a(i9_2(mappingJson, 2))
        val mapping = JSONObject(mappingJson)
        // This is the key count, logged as the total, and it may differ from the number of urls
        // found uncached.
        val length = mapping.length()
        val keys = mapping.keys()
        while (keys.hasNext()) {
            val url = mapping.getString(keys.next())
            // Each url is checked in turn. A url listed under two keys is added twice.
            if (!ResManager.isCached(url)) {
                uncached.add(url)
            }
        }
        logger.i("ResManager")
        logger.a(h10.a_2(3))
        logger.i("ResManager")
        logger.a(f_2(length))
        logger.i("ResManager")
        logger.a(h10.e_2(uncached, 1))
        // When everything is already cached, nothing is handed to the preloader.
        if (uncached.isEmpty()) {
            logger.i("ResManager")
            logger.a(u0_2(4))
            return
        }
        ResManager.preloadToCoilCache(uncached)
    } catch (e: Exception) {
        val logger = r90.a_2.a
        logger.i("ResManager")
        if (logger.d(6)) {
            // The message is only built once some sink accepts the priority
            var message: String? = null
            for (sink in r90.a_2.c) {
                if (message == null && sink.d(6)) {
                    message = "preloadRes Failed"
                }
                sink.f(6, e, message)
            }
        }
        e.printStackTrace()
    }
}
