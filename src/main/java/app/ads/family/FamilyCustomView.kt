/*
 * A family ad card that inflates its own layout, fills icon, cover, title, description and action
 * text from an AdBannerInfo, and routes whole-card clicks to FamilyHolderClickHandler. Visibility
 * is decided only in updateVisibility, which needs bound ad data, the caller's showAd wish and no
 * other ad showing per AdRegistry.isAdShowing. While attached to a window, the view rechecks this
 * on every change of that flag. Callers set onClose to react to the close button.
 */
package app.ads.family

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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

class FamilyCustomView : ConstraintLayout {
    /**
     * Analytics parameters built by bindAd and shared by the show, click and close events.
     */
    var extras: Bundle? = null
    var adData: AdBannerInfo? = null
    var onClose: (() -> Unit)? = null

    private val closeBtn by lazy { findViewById<ImageView>(R.id.close_btn)!! }
    private val bgImage by lazy { findViewById<ImageView>(R.id.iv_ad_pic_bg)!! }
    private val bottomIcon by lazy { findViewById<ImageView>(R.id.iv_ad_pic)!! }
    private val bottomTitle by lazy { findViewById<TextView>(R.id.tv_ad_txt_title)!! }
    private val bottomDesc by lazy { findViewById<TextView>(R.id.tv_ad_txt_desc)!! }
    private val bottomActionBtn by lazy { findViewById<TextView>(R.id.tv_ad_txt_action)!! }

    var removeListener: (() -> Unit)? = null

    val emptySubstituteListener: (() -> Unit)? = null

    /**
     * Last visibility the caller asked for, kept so the isAdShowing observer can re-evaluate with
     * the same wish; it starts true so a bound ad shows unless another ad is up.
     */
    var showAd = true

    constructor(context: Context) : super(context, null)

    init {
        inflate(context, R.layout.family_layout_custom_screen, this)
        // Before bindAd runs, extras is null, so the close event is sent with an empty Bundle.
        closeBtn.onClick { Analytics.eventLogger?.invoke(context, "family_ad_click_close", extras ?: Bundle()); onClose?.invoke() }
    }

    companion object {
        @JvmStatic
        fun FamilyCustomView.updateVisibility(visible: Boolean): Boolean {
            val adShowing = AdRegistry.isAdShowing.value == true
            AppLogger.log { "updateVisibility visible=$visible, adShowing=$adShowing" }
            showAd = visible
            // Example: with ad data bound and visible=true, the card shows only while isAdShowing
            // is false or null; any failed condition gives GONE and returns false.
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
    fun bindAd(type: String?, species: String?, adData: AdBannerInfo) {
        extras = bundleOf(
            "type" to type,
            "species" to species,
            "from" to adData.source
        )

        this.adData = adData
        val extras = extras
        context?.let { Analytics.eventLogger?.invoke(it, "family_ad_show", extras ?: Bundle()) }

        val longUrl = adData.coverUrl ?: ""
        val iconUrl = adData.iconUrl
        val titleTxt = adData.title ?: ""
        val descTxt = adData.description ?: ""
        val actionTxt = adData.actionText

        Glide.with(this)
            .load(iconUrl)
            .placeholder(R.mipmap.family_pic_album_cover)
            .apply(ImageLoadOptions.defaults())
            .into(bottomIcon)
        Glide.with(this)
            .load(longUrl)
            .placeholder(R.mipmap.family_pic_album_cover)
            .apply(ImageLoadOptions.defaults())
            .into(bgImage)
        bottomTitle.text = titleTxt
        bottomDesc.text = descTxt
        // A null or empty action text keeps the layout's own label.
        if (!actionTxt.isNullOrEmpty()) {
            bottomActionBtn.text = actionTxt
        }

        this.onClick(FamilyHolderClickHandler(this))

        updateVisibility(showAd)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removeObserver on detach is what stops
        // updates to a detached view.
        AdRegistry.isAdShowing.observeForever(visibilityListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AdRegistry.isAdShowing.removeObserver(visibilityListener)
    }

    private val visibilityListener = Observer<Boolean> { updateVisibility(showAd) }
}
