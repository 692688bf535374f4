/*
 * Base for MAX ad controllers: each loaded wrapper gets a fresh event listener from the subclass's
 * createAd(), and revenue callbacks go through a forwarder bound to this loader.
 */
package app.ads.max

import ad.core.Ad
import ad.core.AdController
import ad.core.AdEntityInfo
import ads.manager.AdManagerBase
import android.content.Context

abstract class MaxAdLoader<T : MaxAdWrapper>(
    context: Context,
    adEntityInfo: AdEntityInfo,
    platform: AdManagerBase
) : AdController<T>(context, adEntityInfo, platform) {
    val requestId: String = ""
    val revenueListener: MaxAdRevenueForwarder = MaxAdRevenueForwarder(this)

    final override fun onAdLoaded(ad: T) {
        (ad as T).setListener(createAd())
    }

    abstract fun createAd(): MaxAdEventListener
}
