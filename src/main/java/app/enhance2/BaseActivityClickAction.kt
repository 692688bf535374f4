/*
 * Single-argument callback whose action depends on the type code: 0 closes a VideoEnhanceActivity,
 * and any other value fills a Bundle with report details from a PurchaseActivity.
 */
package app.enhance2

import android.os.Bundle
import app.ads.AdManager
import app.ads.fullscreen.FullScreenAd
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class BaseActivityClickAction(
        private val activity:BaseCompatActivity,
        private val type: Int
):(Any)->Unit{
    override fun invoke(it: Any) {
        when(type){
            0->{
                // With type 0 the activity must be a VideoEnhanceActivity, or this cast throws
                // ClassCastException; the argument is ignored.
                val activity2 = activity as VideoEnhanceActivity
                activity2.finish()
            }

            else -> {
                val purchaseActivity = activity as PurchaseActivity
                // The argument must be a Bundle; keys are written into it in place, and only when
                // shouldReportDetails() returns true.
                val intent = it as Bundle
                if (purchaseActivity.viewModel.shouldReportDetails()) {
                    intent.putString("scene", purchaseActivity.pageFrom.value)
                    // An ad counts as showing if any full-screen ad is on screen or the ad cache holds active ads
                    val adShowing = AdManager.placementIds().any { id ->
                        id != null && (AdManager.findAd(id, "")?.ad as? FullScreenAd)?.isShowing == true
                    } || AdManager.adCache()?.activeAds?.isNotEmpty() == true
                    intent.putString("status", if (adShowing) "ad_showing" else "no_ad")
                    // Stored as the string "true" or "false", depending on whether PurchaseManager
                    // holds any products.
                    intent.putString("has_products", PurchaseManager.products().isNotEmpty().toString())
                }
            }
        }
    }
}
