/*
 * Shows or hides the ad holder's extra view and banner container together on each visibility
 * callback; GONE frees their layout space.
 */
package app.download.view

import android.view.View
import ads.banner2.BannerAdBase

class AdVisibilityController(
    private val controller: DownloadListAdapter.AdViewHolder
) : BannerAdBase() {
    override fun onVisibilityChanged(isVisible: Boolean) {
        controller.extraView.value.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        controller.bannerContainer.value.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }
}
