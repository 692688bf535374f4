/*
 * Wraps a loaded TradPlus native ad as a container ad and draws it into an app layout. The state
 * getters read the extras that NativeAdLoadListener stored on the TPNative. renderInto inflates
 * the caller's layout and gives its placeholder and text views TradPlus resource ids. It then
 * passes the layout to TPNative.showAd through NativeAdRender, which finds those views by the same
 * ids and fills them with the ad's media, icon and text. The ids assigned in renderInto and the
 * ids looked up in renderAdView must stay in step.
 */
package ads.events

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.R
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.nativead.TPNativeAdRender
import ad.core.AdNetwork
import ad.core.AdType
import ad.mapping.TPAdMapper
import ads.container.BaseContainerAd
import ads.container.RoundCornerOutlineProvider
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import display.DisplayUtils
import instagram.video.downloader.story.saver.ig.R as AppR

class TradPlusNativeAd(
    adType: AdType,
    placementId: String?,
    platformImpl: AdManagerBase,
    private val tpNative: TPNative,
    private val listener: AdEventListener?
) : BaseContainerAd(
    platformImpl, placementId, adType
) {

    /**
     * Safe casts mean that a missing key, or a value of another type, gives null instead of
     * throwing.
     */
    override fun getLoadState(): AdThirdInfo? {
        return TPAdMapper.nativeExtras(tpNative)["third_info"] as? AdThirdInfo
    }

    override fun getShowState(): AdValueInfo? {
        return TPAdMapper.nativeExtras(tpNative)["ad_value"] as? AdValueInfo
    }

    override fun getNetwork(): AdNetwork {
        // Unknown is returned when no mediation entry was stored, for example before onAdLoaded
        // has run on this TPNative.
        return TPAdMapper.nativeExtras(tpNative)["mediation"] as? AdNetwork ?: AdNetwork.Unknown
    }

    override fun destroy() {
        tpNative.onDestroy()
    }

    /**
     * Returns false only when there is no context or the inflated root is not a ViewGroup. True
     * means showAd was called, not that an ad appeared.
     */
    override fun renderInto(container: ViewGroup, layoutId: Int, placementId: String): Boolean {
        val context = container.context ?: return false
        val inflater = LayoutInflater.from(context)
        val adView = inflater.inflate(layoutId, null, false) as? ViewGroup ?: return false
        // An empty ImageView fills the media placeholder (-1 is MATCH_PARENT) and takes the
        // TradPlus main-image id so renderAdView can find it. A layout without the placeholder
        // gets no main image.
        val mediaView: FrameLayout? = adView.findViewById(AppR.id.mediaPlaceholder)
        if (mediaView != null) {
            mediaView.addView(ImageView(context).apply {
                id = R.id.tp_mopub_native_main_image
            }, android.widget.FrameLayout.LayoutParams(-1, -1))
        }
        val iconView: FrameLayout? = adView.findViewById(AppR.id.iconPlaceholder)
        if (iconView != null) {
            iconView.addView(ImageView(context).apply {
                id = R.id.tp_native_icon_image
            }, android.widget.FrameLayout.LayoutParams(-1, -1))
        }
        // The text views keep their place but take TradPlus ids, so lookups by the app ids no
        // longer find them after this point.
        adView.findViewById<TextView>(AppR.id.headline)?.let {
            it.id = R.id.tp_native_title
        }
        adView.findViewById<TextView>(AppR.id.body)?.let {
            it.id = R.id.tp_native_text
        }
        adView.findViewById<TextView>(AppR.id.callToAction)?.let {
            it.id = R.id.tp_native_cta_btn
        }
        // The placement goes to the listener before showAd, which receives the same placement id.
        listener?.placement = placementId
        tpNative.showAd(container, NativeAdRender(adView), placementId)
        return true
    }

    class NativeAdRender(private val adView: ViewGroup) : TPNativeAdRender() {
        override fun createAdLayoutView(): ViewGroup {
            return adView
        }

        override fun renderAdView(nativeAdView: TPNativeAdView?): ViewGroup {
            // With no ad view, the layout is returned unfilled.
            nativeAdView ?: return adView
            val mainImageView = adView.findViewById<ImageView>(R.id.tp_mopub_native_main_image)
            mainImageView?.run {
                // The sources are tried in this order: the network's own media view replaces the
                // placeholder, otherwise a ready drawable is used, otherwise the image is loaded
                // from its URL. If none of these is present, the placeholder stays empty.
                if (nativeAdView.getMediaView() != null) {
                    val parent = mainImageView.parent as? ViewGroup
                    // The media view takes the placeholder's id and layout params, is added to the
                    // same parent and is registered in clickViews. Any failure during the swap is
                    // ignored and leaves the views in whatever state they had reached.
                    if (parent != null) try {
                        parent.removeView(mainImageView)
                        nativeAdView.getMediaView().id = R.id.tp_mopub_native_main_image
                        parent.addView(nativeAdView.getMediaView(), mainImageView.layoutParams)
                        clickViews.add(nativeAdView.getMediaView())
                    } catch (ignore: Throwable) {
                    }
                } else if (nativeAdView.getMainImage() != null) {
                    mainImageView.setImageDrawable(nativeAdView.getMainImage())
                } else if (nativeAdView.getMainImageUrl() != null) {
                    TPImageLoader.getInstance().loadImage(mainImageView, nativeAdView.getMainImageUrl())
                }
            }
            val iconImageView = adView.findViewById<ImageView>(R.id.tp_native_icon_image)
            iconImageView?.run {
                // The icon follows the same order as the main image: swap in the icon view,
                // otherwise use the drawable, otherwise load from the URL.
                if (nativeAdView.getIconView() != null) {
                    val parent = iconImageView.parent as? ViewGroup
                    if (parent != null) try {
                        parent.removeView(iconImageView)
                        nativeAdView.getIconView().id = R.id.tp_native_icon_image
                        parent.addView(nativeAdView.getIconView(), iconImageView.layoutParams)
                        clickViews.add(nativeAdView.getIconView())
                    } catch (ignore: Throwable) {
                    }
                } else if (nativeAdView.getIconImage() != null) {
                    iconImageView.setImageDrawable(nativeAdView.getIconImage())
                } else if (nativeAdView.getIconImageUrl() != null) {
                    TPImageLoader.getInstance().loadImage(iconImageView, nativeAdView.getIconImageUrl())
                }
                // The icon container's tag holds the corner radius in dp
                val parent = iconImageView.parent as? ViewGroup
                // A null or non-numeric tag makes toFloat fail, which falls back to 0 and skips
                // rounding. For example, a tag of "8" gives a corner radius of
                // DisplayUtils.dpToPx(8) pixels.
                val radius = runCatching { parent?.tag.toString().toFloat() }.getOrDefault(0f)
                if (parent != null && radius > 0f) {
                    try {
                        parent.outlineProvider = RoundCornerOutlineProvider(DisplayUtils.dpToPx(radius).toFloat())
                        parent.clipToOutline = true
                    } catch (ignore: Throwable) {
                    }
                }
            }
            val titleView = adView.findViewById<TextView>(R.id.tp_native_title)
            // Text is replaced only when the ad supplies it, so otherwise the layout's own text
            // stays.
            if (titleView != null && nativeAdView.getTitle() != null) titleView.text = nativeAdView.getTitle()
            val subTitleView = adView.findViewById<TextView>(R.id.tp_native_text)
            if (subTitleView != null && nativeAdView.getSubTitle() != null) subTitleView.text = nativeAdView.getSubTitle()
            val ctaBtn = adView.findViewById<TextView>(R.id.tp_native_cta_btn)
            if (ctaBtn != null && nativeAdView.getCallToAction() != null) ctaBtn.text = nativeAdView.getCallToAction()
            // Hands the views found above to the TPNativeAdRender base. Any lookup may be null
            // when the layout lacks that view.
            setImageView(mainImageView, true)
            setIconView(iconImageView, true)
            setTitleView(titleView, true)
            setSubTitleView(subTitleView, true)
            setCallToActionView(ctaBtn, true)
            return adView
        }
    }

}
