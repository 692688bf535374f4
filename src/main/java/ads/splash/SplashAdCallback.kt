/*
 * Base listener for splash ad events: load success goes to the load callback, and clicks go to
 * onAdClicked. Both are final, so subclasses only add show, dismiss and error handling.
 */
package ads.splash

import com.brilano.sdk.core.api.ATAdInfo
import ad.core.AdType
import ads.manager.AdManagerBase
import app.adlistener.AdEventListener

open class SplashAdCallback(
    platformImpl: AdManagerBase,
    adUnitId: String,
    adType: AdType
) : AdEventListener(platformImpl, adUnitId, adType) {

    final override fun onAdLoaded() {
        callback?.onAdLoaded()
    }

    final override fun onAdClick(info: ATAdInfo?) {
        onAdClicked(info)
    }

}
