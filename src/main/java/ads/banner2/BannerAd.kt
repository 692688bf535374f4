/*
 * Runs one banner slot against whatever ad platform AdsSdk currently returns. requestAd builds a
 * hidden view through the subclass, and loadAd marks the unit Loading and calls fetchAd. The
 * subclass then reports back through showAd or onLoadFailed. Load state lives in a
 * MutableStateFlow kept in the manager's pendingRequests map under the unit id, so banners with
 * the same id share it. Every event goes to the manager's tracker tagged with adSourceName and
 * AdType.Banner.
 */
package ads.banner2

import ad.core.AdType
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import ads.data.AdState
import ads.data.AdThirdInfo
import ads.data.AdValueInfo
import ads.fixed.FixedBannerAd
import ads.manager.AdManagerBase
import app.advert.AdLoadListener
import app.ads.listener.AdEventBroadcaster
import app.ads.listener.AdEventListener
import app.ads4.AdsSdk
import com.synerix.android.basead3.exception.AdLoadFailException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import share.LoadCallback as ShareHelper
import kotlin.math.min

abstract class BannerAd(
    val adUnitId: String,
    val sizeConfig: AdLoadListener,
) {
    companion object {

        val adManager: AdManagerBase?
            get() = AdsSdk.getPlatform()

        val reporter: AdEventBroadcaster?
            get() = adManager?.getRewardTracker()

        val adSourceName: String
            get() = adManager?.getAdPlatform()?.name ?: "None"

        @JvmStatic
        @JvmName("adManagerOrNull")
        fun getAdManager(): AdManagerBase? = adManager

        @JvmStatic
        @JvmName("reporterOrNull")
        fun getReporter(): AdEventBroadcaster? = reporter

        @JvmStatic
        @JvmName("adSourceNameValue")
        fun getAdSourceName(): String = adSourceName
    }

    private var loadStartTime = 0L
    /**
     * getOrPut returns the flow already stored for adUnitId and creates an Idle one only on first
     * use, so a second BannerAd on the same unit reads and writes the same state. It is null when
     * there is no manager or no map, and every write below is then skipped.
     */
    val adState: MutableStateFlow<AdState<Unit>>? =
        (adManager?.pendingRequests)?.getOrPut(adUnitId) {
            MutableStateFlow<AdState<Unit>>(AdState.Idle)
        } as MutableStateFlow<AdState<Unit>>?

    var adView: View? = null
        set

    var listener: BannerAdBase? = null
    private var shown: Boolean = false
    var placement: String = ""

    open val isDismissible: Boolean
        get() = this !is FixedBannerAd

    // ==========================================
    // Lifecycle Callbacks to be implemented by subclasses
    // ==========================================
    abstract fun clearAdState()
    abstract fun createAdView(context: Context): View
    abstract fun fetchAd(activity: ShareHelper)
    abstract fun onAdPaused()
    abstract fun onAdResumed()

    // ==========================================
    // Core Logic
    // ==========================================

    private fun canShowAd(placement: String = "", allowRepeat: Boolean = false): Boolean {
        // An empty argument falls back to the banner's own placement, which itself starts empty.
        val mPlacement = placement.ifEmpty { this.placement }
        return adManager?.canShowAd(adUnitId, AdType.Banner, mPlacement, allowRepeat) ?: false
    }

    /** The height the banner is laid out at, from its size kind and width. */
    protected val adHeight: Int
        @JvmName("adHeightValue") get() = getAdHeight()

    fun getAdHeight(): Int {
        // Multiplies the configured width by a ratio and truncates. Width 320 gives 266 for MREC
        // (320 × 0.8333333 = 266.67) and 50 for any other size (320 × 0.15625).
        return (sizeConfig.width() *
                if (sizeConfig.size == BannerSize.MREC)
                    0.8333333f
                else
                    0.15625f).toInt()
    }

    fun loadAd(context: Context, activity: ShareHelper) {
        // Returns without loading when the manager's canShowAd is true, or when the platform is
        // not "Admob" and adView is null. detachAdView(false) removes nothing and only returns
        // adView.
        if (canShowAd() || (adSourceName != "Admob" && detachAdView(false) == null)) {
            return
        }
        // A unit already Loading is not requested again, and this also covers another banner
        // sharing the flow.
        if (adState?.value == AdState.Loading) return

        // The subclass ends the load by calling showAd or onLoadFailed, and both measure their
        // duration from the loadStartTime set here.
        AdsSdk.scope.launch {
            adState?.value = AdState.Loading
            loadStartTime = SystemClock.elapsedRealtime()
            fetchAd(activity)
        }
    }

    fun onLoadFailed(exception: AdLoadFailException) {
        adState?.value = AdState.Idle

        // If no load was ever started, loadStartTime is still 0, so this is the time since boot.
        val duration = SystemClock.elapsedRealtime() - loadStartTime
        reporter?.onAdLoadFailed(
            adSourceName,
            AdType.Banner,
            adUnitId,
            "",
            duration,
            exception
        )
    }

    fun reportAdRequest(adInfoBase: String, thirdInfo: AdThirdInfo? = null) {
        reporter?.onAdImpressed(
            adSourceName,
            AdType.Banner,
            adUnitId,
            "",
            placement,
            adInfoBase,
            thirdInfo
        )
    }

    fun reportAdError(
        adInfoBase: String,
        valueInfo: AdValueInfo? = null,
        thirdInfo: AdThirdInfo? = null,
    ) {
        reporter?.onAdDisplayed(
            adSourceName,
            AdType.Banner,
            adUnitId,
            "",
            placement,
            adInfoBase,
            valueInfo,
            thirdInfo
        )
    }

    fun reportLoadSuccess(adInfoBase: String, thirdInfo: AdThirdInfo? = null) {
        reporter?.onAdLoaded(
            adSourceName,
            AdType.Banner,
            adUnitId,
            "",
            placement,
            adInfoBase,
            thirdInfo
        )
    }

    fun reportAdClick(adInfoBase: String, thirdInfo: AdThirdInfo? = null) {
        reporter?.onAdClicked(
            adSourceName,
            AdType.Banner,
            adUnitId,
            "",
            placement,
            adInfoBase,
            0L,
            thirdInfo
        )
        // A click removes the view from its container but leaves the container visible, since
        // release is false.
        hideAd(false)
    }

    fun showAd(
        source: String,
        valueInfo: AdValueInfo? = null,
        thirdInfo: AdThirdInfo? = null
    ) {
        // Marks the unit Success and makes the view that requestAd left GONE visible. The event
        // carries an empty placement and fromCache false.
        shown = true
        adState?.value = AdState.Success(Unit)

        val loadDuration = SystemClock.elapsedRealtime() - loadStartTime
        reporter?.onAdCompleted(
            adSourceName = adSourceName,
            adType = AdType.Banner,
            adUnitId = adUnitId,
            placement = "",
            adInfo = source,
            valueInfo = valueInfo,
            thirdInfo = thirdInfo,
            loadTime = loadDuration,
            fromCache = false
        )

        adView?.visibility = View.VISIBLE
        listener?.onVisibilityChanged(true)
    }

    /**
     * Returns null without changing anything when there is no manager, or when the manager's
     * canShowAd is true for this unit and placement.
     */
    fun requestAd(context: Context, activity: ShareHelper): View? {
        adManager ?: return null
        if (adManager?.canShowAd(adUnitId, AdType.Banner, placement, false) == true) {
            return null
        }
        clearAdState()
        // hideAd runs while adView still points at the old view, so that view leaves its parent
        // before the reference is dropped.
        hideAd(false)
        adView = null
        shown = false
        adState?.value = AdState.Idle

        val view = createAdView(context)
        // The view stays GONE until showAd. Because adView is now non-null, only the canShowAd
        // test in loadAd can stop the load.
        view.visibility = View.GONE
        adView = view
        loadAd(context, activity)
        return view
    }

    fun hideAd(release: Boolean = false) {
        val container = adView?.parent as? ViewGroup

        // Take the ad view out of its container
        kotlin.runCatching {
            container?.run {
                adView?.let { removeView(it) }
            }
        }

        if (release) {
            // Make the container hide itself from layout
            container?.visibility = View.GONE
        }

        listener?.onVisibilityChanged(false)
    }

    /**
     * Scales the first child up to the container's width and limits the container height.
     */
    fun scaleChildToFit() {
        // Treats adView itself as the container and scales its first child, but only once both
        // have measured sizes above zero; runCatching swallows any failure. With adView 1080 wide
        // and a 720 × 100 child, the scale is 1.5, the child is drawn 150 high, and the container
        // height becomes the smaller of 150 and getAdHeight().
        kotlin.runCatching {
            val container = adView ?: return@runCatching
            val containerWidth = container.measuredWidth.takeIf { it > 0 } ?: return@runCatching

            val child = (adView as? ViewGroup)
                ?.takeIf { it.childCount != 0 }
                ?.getChildAt(0) ?: return@runCatching

            val childWidth = child.measuredWidth.takeIf { it > 0 } ?: return@runCatching
            val childHeight = child.measuredHeight.takeIf { it > 0 } ?: return@runCatching

            if (containerWidth <= childWidth) return@runCatching

            val scale = containerWidth / (childWidth * 1.0f)
            child.run {
                scaleX = scale
                scaleY = scale
            }

            // Adjust container height if needed due to scaling
            container.run {
                (layoutParams as? ViewGroup.LayoutParams)?.let {
                    val visualHeight = (childHeight * scale).toInt()
                    it.height = min(
                        getAdHeight(),
                        visualHeight
                    )
                    layoutParams = it
                }
            }
        }
    }

    /**
     * Extracts adView out of it's prior ViewGroup.
     */
    fun detachAdView(hideAd: Boolean): View? {
        // With false this returns adView untouched, which loadAd relies on to test for a view.
        if (hideAd) {
            kotlin.runCatching {
                (adView?.parent as? ViewGroup)?.run {
                    adView?.let { removeView(it) }
                }
            }
        }

        return adView
    }

    /** Whether the banner reported its ad shown since it was last requested. */
    var isShown: Boolean
        get() = shown
        set(value) {
            shown = value
        }

    /** A paid event of this banner, from the network that served it. */
    fun reportRevenue(source: String, value: AdValueInfo?, thirdInfo: AdThirdInfo?) = reportAdError(source, value, thirdInfo)
}

/** The load-success event under the names the banner passes it with. */
private fun AdEventListener.onAdCompleted(
    adSourceName: String,
    adType: AdType,
    adUnitId: String,
    placement: String,
    adInfo: String,
    valueInfo: AdValueInfo?,
    thirdInfo: AdThirdInfo?,
    loadTime: Long,
    fromCache: Boolean,
) = onAdCompleted(adSourceName, adType, adUnitId, placement, adInfo, valueInfo, thirdInfo, loadTime, fromCache)
