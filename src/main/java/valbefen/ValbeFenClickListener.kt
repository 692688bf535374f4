/*
 * Handles a tap on a ValbeFenView: it logs the click event with the view's params, then hands the
 * view's ad info to ValbeFenManager.
 */
package valbefen

import android.view.View
import app.analytics.Analytics

/** A tap on a family ad: the click is reported, then what the ad promotes opens. */
class ValbeFenClickListener(private val adView: ValbeFenView) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.eventCallback?.invoke(adView.context, "family_ad_click", adView.eventParams)
        ValbeFenManager.handleClick(adView.context, adView.adInfo)
    }
}
