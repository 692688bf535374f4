/*
 * Relays MAX revenue-paid callbacks to the platform's rewardTracker through its onAdDisplayed. It
 * adds the loader's ad type, unit id and request id, plus the ad's network name and the value
 * mapped by ErrorMapper.toAdValueInfo.
 */
package app.ads.max

import ads.mapper.ErrorMapper
import ads.manager.adPlatform
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

class MaxAdRevenueForwarder(private val loader: MaxAdLoader<*>) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        loader.platform.rewardTracker?.onAdDisplayed(
            platformName = loader.platform.adPlatform.name,
            adType = loader.adType,
            adUnitId = loader.adUnitId,
            requestId = loader.requestId,
            placement = loader.createAd().placement,
            adapterName = ErrorMapper.toAdNetwork(ad).name,
            adValue = ErrorMapper.toAdValueInfo(ad),
            payload = null
        )
    }
}
