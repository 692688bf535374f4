package app.guide

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import valbefen.ValbeFenManager
import valbefen.ValbeFenView
import app.analytics.AnalyticsBridge

// kind 0 stores the created player in the state; any other kind handles a click on a family ad.
class ClickHandler(
        private val target: Any,
        private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // p1 must be a non-null Player; any other value makes the cast throw.
            0 -> (target as MutableState<Player?>).value = p1 as Player
            else -> {
                val adView = target as ValbeFenView
                val context = adView.context
                val eventParams = adView.eventParams
                // Without a context only tracking is skipped; the click still goes to
                // ValbeFenManager below.
                if (context != null) {
                    AnalyticsBridge.eventLogger?.invoke(context, "family_ad_click", eventParams)
                }
                ValbeFenManager.handleClick(adView.context, adView.adInfo)
            }
        }
}
}
