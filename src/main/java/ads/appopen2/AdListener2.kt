/*
 * Reacts to display events of a MAX app-open ad. After the base listener handles each event, it
 * sets the shown flag on the platform's current ad to false, and after a failed display or a hide
 * it also asks the platform to reload.
 */
package ads.appopen2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import ads.manager.AdManagerBase
import ad.core.AdType
import app.ads.max.MaxAdEventListener

class AdListener2(
    adManager: AdManagerBase,
    private val adController: AppOpenAdPlatform,
    adType: AdType,
    adUnitId: String,
) : MaxAdEventListener(adManager, adUnitId, adType) {
    override fun onAdDisplayed(ad: MaxAd) {
        super.onAdDisplayed(ad)
        adController.currentAd?.shown = false
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        super.onAdDisplayFailed(ad, error)
        adController.currentAd?.shown = false
        adController.autoReload()
    }

    override fun onAdHidden(ad: MaxAd) {
        super.onAdHidden(ad)
        adController.currentAd?.shown = false
        adController.autoReload()
    }
}
