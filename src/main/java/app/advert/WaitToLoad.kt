/*
 * Waits up to 30 s for any listed id to load, then reports whether an ad arrived.
 */
package app.advert

import kotlinx.coroutines.withTimeoutOrNull


suspend fun waitToLoad(adIds: List<String>, placement: String, callback: AdResultListener)
{
  val ad = withTimeoutOrNull(30000L) {
    AdvertHelper.awaitAdToLoad(adIds, placement)
  }
  callback.invoke(ad != null)
}
