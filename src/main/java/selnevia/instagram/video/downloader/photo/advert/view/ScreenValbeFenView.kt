package selnevia.instagram.video.downloader.photo.advert.view

import ads.family.AdBannerInfo
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.family.FamilyCustomView
import app.ads.family.FamilyImageView

/**
 * 自定义Family广告样式
 */
class ScreenValbeFenView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun showAd(adInfo: AdBannerInfo, adKey: String, letterTab: String, onClose: () -> Unit) {
        // Clears any earlier ad so repeated calls show only one.
        removeAllViews()
        val adView: ConstraintLayout = if (adInfo.description.isNullOrEmpty() || adInfo.title.isEmpty()) {
            // 缺少自定义素材时显示family的图片广告
            FamilyImageView(context).apply {
                this.onClose = onClose
                // The image variant gets the tab with an "Image" suffix, e.g. "BackApp" becomes
                // "BackAppImage".
                bindAd(adKey, "${letterTab}Image", adInfo)
            }
        } else {
            // 显示family的自定义广告
            FamilyCustomView(context).apply {
                this.onClose = onClose
                bindAd(adKey, letterTab, adInfo)
            }
        }

        addView(adView, -1, -1)
    }

    /** Shows [adInfo] as the start page's family ad; [onClose] runs when it is closed. */
    fun bind(adInfo: AdBannerInfo, adKey: String, letterTab: String, onClose: () -> Unit) =
        showAd(adInfo, adKey, letterTab, onClose)

    /** Keeps the ad clear of the status bar, [topPx] pixels high. */
    fun applyTopOffset(topPx: Int) {
        setPadding(paddingLeft, topPx, paddingRight, paddingBottom)
    }
}
