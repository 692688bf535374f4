/*
 * An image-only family ad card: it inflates a layout with just a cover image and close button,
 * loads the ad's cover with Glide, and logs show, click and close events from one extras Bundle.
 * Visibility follows the same rule as FamilyCustomView, needing bound ad data, showAd true and no
 * other ad showing. It is rechecked on each AdRegistry.isAdShowing change while the view is
 * attached.
 */
package app.ads.family

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.adregistry.AdRegistry
import app.analytics.Analytics
import ads.family.AdBannerInfo
import app.imageload.ImageLoadOptions
import logging.AppLogger
import app.viewext.onClick
import com.bumptech.glide.Glide
import instagram.video.downloader.story.saver.ig.R

class FamilyImageView : ConstraintLayout {
    var extras: Bundle? = null
    var adData: AdBannerInfo? = null
    var onClose: (() -> Unit)? = null

    private val closeBtn by lazy { findViewById<ImageView>(R.id.close_btn)!! }
    private val bgImage by lazy { findViewById<ImageView>(R.id.iv_ad_pic_bg)!! }

    var removeListener: (() -> Unit)? = null

    val emptySubstituteListener: (() -> Unit)? = null

    var showAd = true

    constructor(context: Context) : super(context, null)

    init {
        inflate(context, R.layout.family_layout_custom_screen_image, this)
        // FamilyLifecycleLambda with kind 0 logs family_ad_click_close and calls onClose; the cast
        // only adapts its Any? parameter to a View.
        closeBtn.onClick(FamilyLifecycleLambda(context, this, 0) as (View) -> Unit)
    }

    companion object {
        @JvmStatic
        fun FamilyImageView.updateVisibility(visible: Boolean): Boolean {
            val adShowing = AdRegistry.isAdShowing.value == true
            AppLogger.log { "updateVisibility visible=$visible, adShowing=$adShowing" }
            showAd = visible
            val ok = adData != null && visible && !adShowing
            visibility = if (!ok) {
                View.GONE
            } else {
                View.VISIBLE
            }
            return ok
        }
    }

    @SuppressLint("CheckResult")
    fun bindAd(type: String?, tag: String, adData: AdBannerInfo) {
        extras = bundleOf(
            "type" to type,
            "species" to tag,
            "from" to adData.source
        )

        this.adData = adData
        val extras = extras
        context?.let { Analytics.eventLogger?.invoke(it, "family_ad_show", extras ?: Bundle()) }

        // A missing cover URL is loaded as an empty string, and unlike FamilyCustomView no
        // placeholder is set.
        val longUrl = adData.coverUrl ?: ""

        Glide.with(this)
            .load(longUrl)
            .apply(ImageLoadOptions.defaults())
            .into(bgImage)

        // The click reads extras and adData at click time, so a later bindAd changes what is
        // logged and dispatched.
        onClick {
            val clickExtras = this.extras
            context?.let { ctx -> Analytics.eventLogger?.invoke(ctx, "family_ad_click", clickExtras ?: Bundle()) }
            AdRegistry.dispatch(context, this.adData)
        }

        updateVisibility(showAd)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AdRegistry.isAdShowing.observeForever(visibilityListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdRegistry.isAdShowing.removeObserver(visibilityListener)
    }

    private val visibilityListener = Observer<Boolean> { updateVisibility(showAd) }
}
