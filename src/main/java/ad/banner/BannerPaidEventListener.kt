/*
 * Forwards each paid event of one AdView to its BannerAd. It reads the adapter name and mediation
 * info from the view's current response and converts the SDK AdValue with toPaidValue before
 * passing it to reportAdError.
 */
package ad.banner

import app.parse.LinkAdUtils.adapterOf
import app.parse.LinkAdUtils.toMediationInfo
import app.parse.LinkAdUtils.toPaidValue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

class BannerPaidEventListener(
    val adView: AdView,
    val bannerAd: BannerAd,
) : OnPaidEventListener {
    override fun onPaidEvent(paidValue: AdValue) {
        val name =
            adView.responseInfo.adapterOf().name
        val mediationInfo = adView.responseInfo.toMediationInfo()
        bannerAd.reportAdError(name,
            paidValue.toPaidValue(),
            mediationInfo)
    }
}
