package app.preload

import com.android.now.appcontext.AppContextHolder
import app.image.ImageLoaderProvider
import coil.request.b_2
import coil.request.g_2
import coil.request.n_2
import kotlinx.coroutines.CoroutineScope

// Asks the image loader for the url with a request that may only be answered from its caches.
suspend fun CoroutineScope.isCached(url: String): Boolean {
    val logger = r90.a_2.a
    logger.i("ResManager")
    logger.a(c20.c_2(3))
    val imageLoader = ImageLoaderProvider.getService()
    val context = AppContextHolder.getContext()
    // The url becomes the request data. The three policies limit the answer to what is already
    // stored.
    val builder = g_2.a_2(context)
    builder.c = url
    builder.o = b_2.ENABLED
    builder.p = b_2.READ_ONLY
    builder.q = b_2.DISABLED
    val result = imageLoader.b(builder.a())
    logger.i("ResManager")
    logger.a(c20.d_2(4))
    // Any other result counts as not cached.
    return result is n_2
}
