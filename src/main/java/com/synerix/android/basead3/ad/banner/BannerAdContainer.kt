/*
 * Holds at most one banner view. bindAd either clears and hides the frame or swaps in the ad's
 * view and shows it. A lifecycle observer is registered with the hosting LifecycleOwner while the
 * frame is attached.
 */
package com.synerix.android.basead3.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import ads.banner2.BannerAd
import ads.banner2.BannerAdBase
import ads.banner2.BannerLifecycleObserver
import share.LoadCallback

/**
 * The company ad SDK's banner frame. [bindAd] asks a banner ad for its view, for one placement,
 * and shows it here; while the frame is attached, the host's pause and resume reach the ad.
 */
open class BannerAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The ad bound here last, or null. */
    @JvmField
    var bannerAd: BannerAd? = null

    private val lifecycleObserver = BannerLifecycleObserver(this)

    /** Shows [ad] here for [placement]; [listener] hears when the ad view shows or hides. */
    @JvmOverloads
    fun bindAd(ad: BannerAd?, placement: String, listener: BannerAdBase? = null) {
        bannerAd = ad
        // A null ad clears the frame and hides it; bannerAd has already been set to null.
        if (ad == null) {
            removeAllViews()
            visibility = GONE
            return
        }
        ad.placement = placement
        if (listener != null) ad.listener = listener
        // If requestAd returns no view, the frame keeps its current children and visibility,
        // though bannerAd already points at the new ad. A returned view is first detached from any
        // earlier parent, since addView throws for a child that already has one.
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

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * The observer is added only when the context is a LifecycleOwner, and removed before
     * detaching finishes, so only an attached frame follows the host's lifecycle.
     */
    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }
}
