/*
 * Acts as the AndroidView factory. It creates a full-width, wrap-content BannerAdContainer, makes
 * it the shared layout's only child and returns that layout as the hosted view.
 */
package home.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.synerix.android.basead3.ad.banner.BannerAdContainer
import logging.AppLogger

internal class BannerContainerInitializer(private val layout: FrameLayout) :
    (Context) -> FrameLayout {
    override fun invoke(context: Context): FrameLayout {
        AppLogger.tag("ComposeBanner")
        AppLogger.log { "AndroidView factory" }
        val bannerView = BannerAdContainer(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Clearing first keeps the container at child index 0, which is where findBannerContainer
        // looks.
        layout.removeAllViews()
        layout.addView(bannerView)
        return layout
    }
}
