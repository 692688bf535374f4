/*
 * Wraps a loaded GMS native ad. Construction registers the paid-event reporter and copies the ad's
 * network onto the event listener. renderInto builds a NativeAdView from a layout and injects
 * media and icon views into optional placeholders. It then binds and fills the asset views, hides
 * a missing icon or advertiser and sizes the media by its aspect ratio. Last, it replaces the
 * container's children with the ad view.
 */
package nativead

import ad.core.AdNetwork
import ad.core.AdType
import ads.container.BaseContainerAd
import ads.container.RoundedOutlineProvider
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.manager.AdManagerBase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.parse.LinkAdUtils
import ad.mapping.adapterOf
import ad.mapping.toMediationInfo
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import display.DisplayUtils
import instagram.video.downloader.story.saver.ig.R

/**
 * 原生广告包装类
 *
 * 封装了 Google Mobile Ads 的 [NativeAd] 对象，继承自 [BaseContainerAd]。
 *
 * @property nativeAd GMS 的原生广告对象
 * @property listener 广告事件监听器
 */
class NativeAdResult(
    adType: AdType,
    adUnitId: String,
    adPlatform: AdManagerBase,
    val nativeAd: NativeAd,
    val listener: NativeAdEventListener?
) : BaseContainerAd(adPlatform, adUnitId, adType) {

    override fun getLoadState(): AdThirdInfo? =
        LinkAdUtils.toMediationInfo(nativeAd.responseInfo)

    override fun getShowState(): AdValueInfo? =
        null

    init {
        // 设置支付事件监听器
        nativeAd.setOnPaidEventListener(AdPaidEventListener(this, adType, adUnitId))
        // Stamped here so click and impression reports made before renderInto already name the
        // network.
        listener?.adValueType = getNetwork()
    }

    /**
     * 获取广告网络类型
     *
     * @return 广告网络类型 [AdNetwork]
     */
    override fun getNetwork(): AdNetwork {
        return LinkAdUtils.adapterOf(nativeAd.responseInfo)
    }

    /**
     * 销毁广告，释放资源。
     */
    override fun destroy() {
        nativeAd.destroy()
    }


    override fun renderInto(
        container: ViewGroup,
        layoutId: Int,
        placementId: String
    ): Boolean {
        // Returns false without touching the container when no context is available; every other
        // path ends by attaching the ad view and returning true.
        val context = container.context ?: return false
        val adView = NativeAdView(context)
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout inside adView, so the findViewById calls below search the
        // layout through adView.
        inflater.inflate(layoutId, adView, true)

        // Stores the placement on the listener so later click and impression reports use it as
        // their splash placement id.
        listener?.tag = placementId
        listener?.adValueType = getNetwork()

        // Both placeholders are optional; views are injected only when a placeholder exists and is
        // a FrameLayout.
        val mediaPlaceholder = adView.findViewById<ViewGroup?>(R.id.mediaPlaceholder)
        val iconPlaceholder = adView.findViewById<ViewGroup?>(R.id.iconPlaceholder)

        // 1. 动态注入媒体视图
        if (mediaPlaceholder is FrameLayout) {
            mediaPlaceholder.removeAllViews()
            val mediaView = MediaView(context).apply {
                id = R.id.mediaView // 重新赋ID
            }
            mediaPlaceholder.addView(
                mediaView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // 2. 动态注入 Icon View (包含圆角逻辑)
        if (iconPlaceholder is FrameLayout) {
            iconPlaceholder.removeAllViews()

            // 创建 ImageView 并赋ID
            val iconImageView = ImageView(context).apply {
                id = R.id.iconView
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // 添加到占位符
            iconPlaceholder.addView(
                iconImageView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // --- 读取 Tag 并设置圆角 ---
            // 读取 iconPlaceholder 上的 "tag"，无法解析时按 0 处理
            val cornerRadiusDp = runCatching { iconPlaceholder.tag.toString().toFloat() }
                .getOrDefault(0f)

            // A missing or non-numeric tag parses to 0 and leaves the corners unrounded; for
            // example, a tag of "8" rounds the corners by 8 dp converted to pixels.
            if (cornerRadiusDp > 0) {
                // Any failure while converting or applying the outline is swallowed, so rounding
                // never stops the render.
                runCatching {
                    // 转换 dp 到 px
                    val cornerRadiusPx = DisplayUtils.dpToPx(cornerRadiusDp.toFloat())

                    // 给父容器设置 Outline 和 Clip
                    // 这样 iconPlaceholder 里的 iconView 内容都会被裁切成圆角
                    iconPlaceholder.outlineProvider = RoundedOutlineProvider(cornerRadiusPx.toFloat())
                    iconPlaceholder.clipToOutline = true
                }
            }
            // --- 圆角逻辑结束 ---
        }

        // 3. 重新绑定 GMS View
        adView.mediaView = adView.findViewById(R.id.mediaView)
        // Without a FrameLayout icon placeholder, this resolves to whatever view the layout itself
        // gives that id, or null.
        adView.iconView = adView.findViewById(R.id.iconView) // 这里获取到了上面动态创建的 ImageView
        adView.headlineView = adView.findViewById(R.id.headline)
        adView.advertiserView = adView.findViewById(R.id.advertiser)
        adView.bodyView = adView.findViewById(R.id.body)
        adView.callToActionView = adView.findViewById(R.id.callToAction)

        // 填充文本
        (adView.headlineView as? TextView)?.text = nativeAd.headline
        (adView.bodyView as? TextView)?.text = nativeAd.body
        (adView.callToActionView as? TextView)?.text = nativeAd.callToAction

        // 处理 Icon 显示
        val icon = nativeAd.icon
        val iconDrawable = icon?.drawable

        if (iconDrawable != null) {
            // 有图标：ImageView 填充 Drawable 并显示
            (adView.iconView as? ImageView)?.setImageDrawable(iconDrawable)
            adView.iconView?.visibility = View.VISIBLE
        } else {
            // 没图标：隐藏 iconView 和容器
            adView.iconView?.visibility = View.GONE
            val iconContainer = adView.findViewById<ViewGroup?>(R.id.iconPlaceholder)
            iconContainer?.visibility = View.GONE
        }

        // 处理 Advertiser
        if (nativeAd.advertiser.isNullOrEmpty()) {
            // A null or empty advertiser hides the view instead of showing blank text.
            adView.advertiserView?.visibility = View.GONE
        } else {
            (adView.advertiserView as? TextView)?.text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // 高度为 wrap_content 时按媒体宽高比设置尺寸
        val mediaContainer = adView.findViewById<ViewGroup?>(R.id.mediaPlaceholder)
        // Without media content the ratio is 0, which skips the resizing below.
        val aspectRatio = nativeAd.mediaContent?.aspectRatio ?: 0f
        val lp = mediaContainer?.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            // Only a wrap_content height is replaced: height 0 lets ConstraintLayout apply the
            // ratio, and for an aspect ratio of 1.5 the string becomes W,1:1.5.
            if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && aspectRatio > 0f) {
                lp.height = 0
                lp.dimensionRatio = "W,1:$aspectRatio" // 格式为 "宽度比例:高度比例"
                mediaContainer?.layoutParams = lp
            }
        }
        // 绑定广告对象
        adView.setNativeAd(nativeAd)

        // Removes any earlier ad or other child so the container ends up holding only this ad
        // view.
        container.apply {
            removeAllViews()
            addView(adView)
        }

        return true
    }
}
