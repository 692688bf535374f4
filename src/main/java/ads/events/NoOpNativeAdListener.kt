/*
 * Gives NativeAdListener empty bodies for the load, load-failure, show-failure, video start and
 * end, and close callbacks, so a subclass such as NativeAdLoadListener overrides only the events
 * it handles.
 */
package ads.events

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.nativead.NativeAdListener

open class NoOpNativeAdListener : NativeAdListener() {
    override fun onAdLoaded(adInfo: TPAdInfo?, baseAd: TPBaseAd?) {

    }

    override fun onAdLoadFailed(error: TPAdError?) {

    }

    override fun onAdShowFailed(tpAdError: TPAdError?, adInfo: TPAdInfo?) {

    }

    override fun onAdVideoStart(adInfo: TPAdInfo?) {

    }

    override fun onAdVideoEnd(adInfo: TPAdInfo?) {

    }

    override fun onAdClosed(adInfo: TPAdInfo?) {

    }
}
