/*
 * Loader for MAX app-open ads that keeps one MaxAppOpenAd per platform. createFactory creates it
 * lazily and hands it to each new factory, release drops it, and one shared AdListener2 serves as
 * the event listener.
 */
package ads.appopen2

import android.content.Context
import com.applovin.mediation.ads.MaxAppOpenAd
import ad.core.AdEntityInfo
import ad.core.AdFactory
import ads.manager.AdManagerBase
import app.ads.max.MaxAdEventListener
import app.ads.max.MaxAdLoader

class AppOpenAdPlatform(
    context: Context,
    adEntityInfo: AdEntityInfo,
    adManager: AdManagerBase
) : MaxAdLoader<AppOpenAdWrapper>(context, adEntityInfo, adManager) {

    private var appOpenAd : MaxAppOpenAd? = null
    private val listener = AdListener2(adManager, this, adType, adUnitId)

    override fun createFactory(): AdFactory<AppOpenAdWrapper> {
        // Reuses the cached ad object; the revenue listener is attached only when a new one is
        // created.
        var ad = appOpenAd
        if (ad == null) {
            ad = MaxAppOpenAd(adUnitId, context).also {
                appOpenAd = it
                it.setRevenueListener(revenueListener)
            }
        }
        return AppOpenAdFactory(platform, adType, ad)
    }

    override fun release() {
        super.release()
        appOpenAd = null
    }

    override fun createAd(): MaxAdEventListener {
        return listener
    }
}
