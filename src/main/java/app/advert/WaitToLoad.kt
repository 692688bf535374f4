package app.advert

import com.blankj.utilcode.util.f_2
import reward.AdResultListener

suspend fun waitToLoad(adIds: List<String>, placement: String, callback: AdResultListener)
{
  val ad = f_2.g(30000L) {
    AdvertHelper.awaitAdToLoad(adIds, placement)
  }
  // Reports true only when a non-null ad came back.
  callback.invoke(ad != null)
}
