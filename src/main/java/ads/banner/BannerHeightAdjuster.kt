package ads.banner

import android.content.res.Resources
import androidx.core.view.updateLayoutParams

// Resets the banner height when it is taller than half the screen
public class BannerHeightAdjuster(public val banner: BannerAd) : Runnable {
    override fun run() {
        banner.getBannerView()?.let { adView ->
            adView.measuredHeight.takeIf {
                // Compares against half the full display height. Example: on a 2400 px screen, any
                // height above 1200 px is reset.
                it > Resources.getSystem().getDisplayMetrics().heightPixels / 2.0f
            }?.let {
                banner.getBannerView()?.updateLayoutParams {
                    height = banner.getAdHeight()
                }
            }
        }
    }
}
