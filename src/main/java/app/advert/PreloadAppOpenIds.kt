/*
 * Tries each getAdUnitIds id in turn, under one request id, waiting up to 30 s each, until one
 * returns an ad.
 */
package app.advert

import java.util.UUID

suspend fun preloadAppOpenIds(placement: String)
{
  val requestId = UUID.randomUUID().toString()
  for (id in AdvertHelper.getAdUnitIds()) {
    val controller = AdvertHelper.getAdEntry(id, placement)
    if (controller != null && controller.awaitAd(placement, requestId, 30000L) != null)
      break
  }
}
