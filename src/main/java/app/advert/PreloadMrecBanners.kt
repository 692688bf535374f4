package app.advert

import android.content.Context

suspend fun preloadMrecBanners(context: Context)
{
  // Only the entry at index 0 is loaded here.
  AdvertHelper.loadAdAt(context, 0)
}

/** The block that preloads the first MREC banner with [context]. */
fun PreloadMrecBanners(context: Context): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { preloadMrecBanners(context) }
