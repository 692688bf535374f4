/*
 * Passes the fixed "home_banner" key to onBannerClick on every click, whichever View was clicked.
 */
package home.ads

import android.view.View
import selnevia.instagram.video.downloader.photo.advert.view.HomePremiumCardView

class HomeBannerClickListener(private val onBannerClick: (String) -> Unit) : (View) -> Unit {
    override fun invoke(p1: View) {
        val state = HomePremiumCardView.DEFAULT_VALUE.also { onBannerClick("home_banner") }
    }
}
