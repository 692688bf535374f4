package app.download.view

import android.view.View
import ads.banner2.BannerAdBase

class AdVisibilityController(
    private val controller: DownloadListState.AdViewHolder
) : BannerAdBase() {
    override fun onVisibilityChanged(isVisible: Boolean) {
        // Both views are always shown or hidden together. GONE also removes them from layout.
        controller.extraView.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        controller.bannerContainer.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }
}
