/*
 * On each successful ad load, looks up every provider controller of that ad unit in the manager's
 * current cache and starts loading those not yet ready; when there is no cache, nothing happens.
 */
package app.ads.listener

import ad.core.AdType
import ads.data.AdThirdInfo
import ads.manager.AdManagerBase
import ads.manager.findProviders

class WaterfallRecorder(
    private val adManager: AdManagerBase
) : DefaultAdEventListener() {
    override fun onAdLoaded(platform: String, adType: AdType, adUnitId: String, waterfallId: String, placement: String, adSource: String, ad: AdThirdInfo?) {
        val adCache = adManager.adCache.value
        adCache?.let { cache ->
            val controllers = cache.findProviders(adUnitId)
            // Load every other controller of the same ad unit that is not ready yet
            for (controller in controllers) {
                if(!controller.isReady("")){
                    controller.getOrLoadAd()
                }
            }
        }
    }
}
