/*
 * After a 100 ms pause, shows the first ready id from getAdUnitIdsForType under
 * OpenInterstitialAd, if one exists.
 */
package app.advert

import kotlinx.coroutines.delay

suspend fun showColdStartAd()
{
  delay(100)
  val target = AdvertHelper.getAdUnitIdsForType()
    .firstOrNull { AdvertHelper.isAdReady(it) }
  if (!target.isNullOrEmpty()) {
    val item = AdvertHelper.getAdInstance(target, "OpenInterstitialAd")
    item?.show("OpenInterstitialAd")
  }
}
