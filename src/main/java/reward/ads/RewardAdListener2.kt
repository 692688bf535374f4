/*
 * Base TPReward listener whose click, load and fail events are final. Clicks go to reportAdShow,
 * and load results go to whatever loadCallback is set at the time, being dropped when none is set.
 */
package reward.ads

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import ad.core.AdType
import ads.manager.AdManagerBase
import app.ads2.AdShowListener

open class RewardAdListener2(adPlatform: AdManagerBase, adUnitId: String, adType: AdType) :
    AdShowListener(adPlatform, adUnitId, adType) {

    final override fun onAdClicked(info: TPAdInfo?) {
        reportAdShow(info)
    }

    final override fun onAdFailed(error: TPAdError?) {
        loadCallback?.onLoadFailed(error)
    }

    final override fun onAdLoaded(info: TPAdInfo?) {
        loadCallback?.onAdLoaded(info)
    }
}
