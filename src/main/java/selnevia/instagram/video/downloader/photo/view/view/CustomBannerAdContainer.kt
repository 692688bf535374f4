package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.banner2.BannerAd
import ads.banner2.BannerAdBase
import share.LoadCallback

/**
 * The frame a banner ad shows in. [d] asks the ad for its view and puts it here; [a] takes it
 * away and hides the frame.
 */
class CustomBannerAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The ad shown here last, or null. */
    var bannerAd: BannerAd? = null
        private set

    private var onClose: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    /** Shows [ad] here for [placement]; [listener] hears when the ad view shows or hides. */
    @JvmOverloads
    fun d(ad: BannerAd?, placement: String, listener: BannerAdBase? = null) {
        bannerAd = ad
        if (ad == null) {
            a()
            return
        }
        if (listener != null) ad.listener = listener
        val adView = ad.requestAd(context, object : LoadCallback {
            override fun onLoadSucceeded() {
            }

            override fun onLoadFailed() {
            }
        }) ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        removeAllViews()
        addView(adView)
        visibility = VISIBLE
    }

    /** Shows an ad that was kept back until this container existed. */
    fun show(ad: BannerAd?) {
        d(ad, "")
    }

    /** Takes the ad away and hides the frame. */
    fun a() {
        bannerAd?.hideAd(true)
        removeAllViews()
        visibility = GONE
        onClose?.invoke()
    }
}
