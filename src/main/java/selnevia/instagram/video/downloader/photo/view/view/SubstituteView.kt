package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.banner2.BannerAd

/**
 * The stand-in of the media preview page: it keeps the ad that the page asked to show before
 * the activity's ad container was known ([pendingShow], [pendingAd]), and that container once
 * the page has it.
 */
class SubstituteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var adContainer: CustomBannerAdContainer? = null

    var pendingShow: Boolean = false

    var pendingAd: BannerAd? = null
}
