/*
 * Wraps one native ad from a shared ATNative and renders it into a caller's container. renderInto
 * first takes the SDK's ready ad if there is one. It destroys any earlier container ad registered
 * under the same placement and tag key in the ad manager's callbacks map, then registers itself
 * there by weak reference. It then fills an inflated layout from the ad's material, hides slots
 * without material, and hands the views to the SDK for rendering and click tracking. The state
 * getters query the SDK on every call instead of caching, and destroy detaches the listener and
 * releases the SDK ad.
 */
package ads.nativead

import ad.core.AdNetwork
import ad.core.AdType
import ad.core.BaseAd
import ads.container.BaseContainerAd
import ads.container.RoundedOutlineProvider
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdInfoMapper
import app.hashing.PairFormatter
import com.brilano.sdk.nativead.api.ATNative
import com.brilano.sdk.nativead.api.ATNativeImageView
import com.brilano.sdk.nativead.api.ATNativePrepareExInfo
import com.brilano.sdk.nativead.api.ATNativeView
import com.brilano.sdk.nativead.api.NativeAd
import display.DisplayUtils
import instagram.video.downloader.story.saver.ig.R
import java.lang.ref.WeakReference

class NativeAdInstance(
    adType: AdType,
    val placementIndex: String,
    platformImpl: AdManagerBase,
    private val atNative: ATNative,
) : BaseContainerAd(platformImpl, placementIndex, adType) {

    /**
     * Taken from the SDK in renderInto and kept, so a later render without a fresh SDK ad reuses
     * it; destroy clears it.
     */
    private var atnativeAd: NativeAd? = null
    /**
     * Set by NativeAdPlatform.bindAd; if it is still null at render time, a null event listener is
     * attached.
     */
    var eventHander: NativeAdEventTracker? = null
    /**
     * Created once per instance and attached again on every render.
     */
    private val adRevenueListener = RevenueListener(this, adType, placementIndex)

    /**
     * Returns null when the SDK status or its top ad info is null.
     */
    override fun getLoadState(): AdThirdInfo? {
        return atNative.checkAdStatus()?.getATTopAdInfo()?.let(AdInfoMapper::toMetaInfo)
    }

    override fun getShowState(): AdValueInfo? {
        return atNative.checkAdStatus()?.getATTopAdInfo()?.let(AdInfoMapper::toRevenueInfo)
    }

    /**
     * A null top ad info is passed straight to resolveNetwork, which decides that case.
     */
    override fun getNetwork(): AdNetwork {
        return AdInfoMapper.resolveNetwork(atNative.checkAdStatus()?.getATTopAdInfo())
    }

    override fun destroy() {
        // The listener is cleared before the SDK ad is destroyed. Nulling the field makes a later
        // renderInto return false unless the SDK offers a fresh ad.
        atnativeAd?.setNativeEventListener(null)
        atnativeAd?.destory()
        atnativeAd = null
    }

    override fun renderInto(container: ViewGroup, layoutId: Int, extraTag: String): Boolean {
        // Returns false without touching the container when it has no context.
        val context = container.context ?: return false
        val adRoot = ATNativeView(context)
        // Inflated without a parent and not attached here; renderAdContainer receives it together
        // with adRoot.
        val contentView = LayoutInflater.from(context).inflate(layoutId, null, false)
        // Non-null means a fresh ad is available; null falls back to the ad kept from an earlier
        // render.
        val nativeAdTemp = atNative.getNativeAd()
        if (nativeAdTemp != null) {
            // The key joins placement and tag, e.g. placement "3" and tag "home" give "3_home". If
            // this instance itself holds that key, its own destroy runs first, and the fresh ad is
            // assigned again just below.
            BaseAd.getAdManager()?.let { adManager ->
                val containers = adManager.callbacks
                // An empty placement releases every container ad, otherwise only the one for this key
                if (placementIndex.isEmpty()) {
                    containers.values.forEach { reference -> reference.get()?.destroy() }
                    containers.clear()
                } else {
                    containers["${placementIndex}_$extraTag"]?.get()?.destroy()
                    containers.remove("${placementIndex}_$extraTag")
                }
            }
            // Held weakly, so the map alone does not keep this instance alive.
            BaseAd.getAdManager()?.callbacks["${placementIndex}_$extraTag"] = WeakReference(this)
            atnativeAd = nativeAdTemp
        }
        // With neither a fresh nor a kept ad there is nothing to show, and the container stays as
        // it was.
        val nativeAdLocal = atnativeAd ?: return false
        // The tag is stored before the tracker is attached, so its reports carry this render's
        // tag.
        eventHander?.etag = extraTag
        nativeAdLocal.setNativeEventListener(eventHander)
        nativeAdLocal.setAdRevenueListener(adRevenueListener)

        // Views the SDK should treat as clickable; a slot is added only when it is shown.
        val clickViewList = ArrayList<View?>()

        val adPrepareInfo = ATNativePrepareExInfo()
        val adMaterial = nativeAdLocal.getAdMaterial()

        // This placeholder receives the media view or main image further down.
        val adChoice = contentView.findViewById<ViewGroup?>(R.id.mediaPlaceholder)
        val imageViewGroup = contentView.findViewById<ViewGroup?>(R.id.iconPlaceholder)

        // Each text slot follows the same rule. Non-empty text is set (only on a TextView), and
        // the slot is registered with the SDK, added to the click list and shown. Otherwise the
        // slot is hidden, and a slot missing from the layout is skipped.
        val titleView = contentView.findViewById<View?>(R.id.headline)
        if (titleView != null) {
            val titleText = adMaterial.title
            if (!titleText.isNullOrEmpty()) {
                if (titleView is TextView) {
                    titleView.text = titleText
                }
                adPrepareInfo.setTitleView(titleView)
                clickViewList.add(titleView)
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
        }

        val advertiserView = contentView.findViewById<View?>(R.id.advertiser)
        if (advertiserView != null) {
            val name = adMaterial.advertiserName
            // Needs both a name and advertiserInfoOperate. This slot stays out of the click list
            // and prepare info; its taps go to its own listener.
            if (!name.isNullOrEmpty() && adMaterial.advertiserInfoOperate != null) {
                if (advertiserView is TextView) {
                    advertiserView.text = name
                }
                advertiserView.setOnClickListener(AdvertiserClickListener(adMaterial.advertiserInfoOperate!!, advertiserView))
                advertiserView.visibility = View.VISIBLE
            } else {
                advertiserView.visibility = View.GONE
            }
        }

        val descView = contentView.findViewById<View?>(R.id.body)
        if (descView != null) {
            val desc = adMaterial.descriptionText
            if (!desc.isNullOrEmpty()) {
                if (descView is TextView) {
                    descView.text = desc
                }
                adPrepareInfo.setDescView(descView)
                clickViewList.add(descView)
                descView.visibility = View.VISIBLE
            } else {
                descView.visibility = View.GONE
            }
        }

        val callToActionView = contentView.findViewById<View?>(R.id.callToAction)
        if (callToActionView != null) {
            val ctaText = adMaterial.getCallToActionText()
            if (!ctaText.isNullOrEmpty()) {
                if (callToActionView is TextView) {
                    callToActionView.text = ctaText
                }
                adPrepareInfo.setCtaView(callToActionView)
                clickViewList.add(callToActionView)
                callToActionView.visibility = View.VISIBLE
            } else {
                callToActionView.visibility = View.GONE
            }
        }

        // The SDK's icon view wins over the icon URL. The placeholder is emptied first so repeated
        // renders do not stack views.
        if (imageViewGroup != null) {
            val iconView = adMaterial.adIconView
            val icon = adMaterial.iconImageUrl
            imageViewGroup.removeAllViews()
            if (iconView != null) {
                // A view can have only one parent, so an icon view still attached elsewhere is
                // detached before being added.
                val iconParent = iconView.parent
                if (iconParent != null) {
                    (iconParent as? ViewGroup)?.removeView(iconView)
                }
                imageViewGroup.addView(iconView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                adPrepareInfo.setIconView(iconView)
                clickViewList.add(iconView)
                imageViewGroup.visibility = View.VISIBLE
            } else if (!icon.isNullOrEmpty()) {
                // Without an SDK icon view, an SDK image view loads the icon from its URL.
                val iconImage = ATNativeImageView(context)
                iconImage.setImage(icon)
                imageViewGroup.addView(iconImage, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                adPrepareInfo.setIconView(iconImage)
                clickViewList.add(iconImage)
                imageViewGroup.visibility = View.VISIBLE
            } else {
                imageViewGroup.visibility = View.GONE
            }
            if (imageViewGroup.visibility == View.VISIBLE) {
                // The icon placeholder's tag holds an optional corner radius in dp
                val corner = runCatching { imageViewGroup.tag?.toString()?.toFloat() ?: 0f }.getOrDefault(0f)
                // A tag such as "8" gives an 8 dp radius converted by dpToPx. A missing or
                // non-numeric tag yields 0 and leaves the outline alone, and failures while
                // setting the outline are swallowed.
                if (corner > 0f) {
                    runCatching {
                        imageViewGroup.outlineProvider = RoundedOutlineProvider(
                            DisplayUtils.dpToPx( corner).toFloat(),
                        )
                        imageViewGroup.clipToOutline = true
                    }
                }
            }
        }

        if (adChoice != null) {
            val mediaView = adMaterial.getAdMediaView(adChoice)
            val mainImage = adMaterial.imageUrlList
            val mainImageUrl = adMaterial.mainImageUrl
            // Video size wins over main image size, and each counts only when positive. For
            // example, video 0x0 with image 1200x628 gives 1200 by 628, and no positive size gives
            // 0.
            val imageWidth = adMaterial.videoWidth.takeIf { it > 0 } ?: adMaterial.mainImageWidth.takeIf { it > 0 } ?: 0
            val imageHeight = adMaterial.videoHeight.takeIf { it > 0 } ?: adMaterial.mainImageHeight.takeIf { it > 0 } ?: 0
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val parentParams = adChoice.layoutParams
            // A wrap-content slot in a ConstraintLayout with a known size gets height 0 and a
            // ratio, e.g. "W,628:1200", so ConstraintLayout sizes it from the ratio. Without a
            // known size, the child wraps its content instead of filling the slot.
            if (parentParams is ConstraintLayout.LayoutParams &&
                parentParams.height == ViewGroup.LayoutParams.WRAP_CONTENT &&
                imageWidth > 0 &&
                imageHeight > 0
            ) {
                parentParams.height = 0
                parentParams.dimensionRatio = "W,$imageHeight:$imageWidth"
                adChoice.layoutParams = parentParams
            } else if (parentParams is ConstraintLayout.LayoutParams &&
                parentParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
            ) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Emptied before adding so repeated renders do not stack views.
            adChoice.removeAllViews()
            // The order is: the SDK media view, then the first URL of imageUrlList, then
            // mainImageUrl, otherwise the slot is hidden. The media view goes only into the click
            // list, not into the prepare info.
            if (mediaView != null) {
                val mediaParent = mediaView.parent
                if (mediaParent != null) {
                    (mediaParent as? ViewGroup)?.removeView(mediaView)
                }
                adChoice.addView(mediaView, layoutParams)
                clickViewList.add(mediaView)
                adChoice.visibility = View.VISIBLE
            } else if (!mainImage.isNullOrEmpty()) {
                val iconImage = ATNativeImageView(context)
                iconImage.setImage(mainImage.first())
                adChoice.addView(iconImage, layoutParams)
                adPrepareInfo.setMainImageView(iconImage)
                clickViewList.add(iconImage)
                adChoice.visibility = View.VISIBLE
            } else if (!mainImageUrl.isNullOrEmpty()) {
                val iconImage = ATNativeImageView(context)
                iconImage.setImage(adMaterial.mainImageUrl)
                adChoice.addView(iconImage, layoutParams)
                adPrepareInfo.setMainImageView(iconImage)
                clickViewList.add(iconImage)
                adChoice.visibility = View.VISIBLE
            } else {
                adChoice.removeAllViews()
                adChoice.visibility = View.GONE
            }
        }

        // Every shown slot except the advertiser is clickable through the SDK.
        adPrepareInfo.setClickViewList(clickViewList)

        // Whenever the layout has a call-to-action view, it becomes the only creative click view,
        // even when it was hidden for empty text.
        callToActionView?.let { ctaView ->
            val creativeViewList = ArrayList<View>(1)
            creativeViewList.add(ctaView)
            adPrepareInfo.setCreativeClickViewList(creativeViewList)
        }

        // The content is placed into adRoot and prepared before adRoot replaces everything in the
        // caller's container; true means the ad was shown.
        nativeAdLocal.renderAdContainer(adRoot, contentView)
        nativeAdLocal.prepare(adRoot, adPrepareInfo)
        container.removeAllViews()
        container.addView(adRoot)
        return true
    }
}
