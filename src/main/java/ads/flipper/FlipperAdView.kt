package ads.flipper

import ads.family.AdBannerInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.lifecycle.LiveData
import app.adregistry.AdRegistry
import app.floating.button.ValueSupplierAction
import logging.AppLogger
import app.util2.LoadingEvent
import valbefen.ValbeFenView
import instagram.video.downloader.story.saver.ig.R

/**
 * Shows the family ads of a placement in a [ViewFlipper] placed inside [container].
 * [refresh] builds one [ValbeFenView] per ad and starts flipping when there is more than one;
 * when no family ad is available yet it waits for the registry's loading state.
 */
class FlipperAdView(
    private val context: Context,
    private val adUnitId: String,
    private val container: ViewGroup,
    autoPlay: Boolean,
    private val adItemFactory: (AdBannerInfo) -> ValbeFenView,
    private val onVisibilityChanged: ((Boolean) -> Unit)? = null,
    private val onEmpty: (() -> Unit)? = null,
    private val inAnimation: Int = R.anim.family_slide_in_up,
    private val outAnimation: Int = R.anim.family_slide_out_down,
) {
    private var flipper: ViewFlipper? = null
    var autoPlay: Boolean = autoPlay
    private val adStateFlow: LiveData<Boolean> = AdRegistry.showingState

    var visible: Boolean = true
    val itemViews: ArrayList<ValbeFenView> = ArrayList()

    private val cacheListener = CacheListener(this)
    private val stateListener = StateListener(this)

    init {
        refresh()
        // observeForever is not tied to a lifecycle, so release must remove this observer or
        // LiveData keeps this view referenced.
        adStateFlow.observeForever(stateListener)
    }

    /** Stops flipping and removes both observers. */
    fun release() {
        AppLogger.logger.log(LoadingEvent(1))
        adStateFlow.removeObserver(stateListener)
        // refresh adds this observer only when no ad was available. Removing an observer that
        // LiveData never added does nothing.
        AdRegistry.loadingState.removeObserver(cacheListener)
        flipper?.stopFlipping()
    }

    /** Rebuilds the flipper from the currently available family ad and updates visibility. */
    fun refresh() {
        val adNode = AdRegistry.getAvailableAd(adUnitId)
        AppLogger.logger.log(
            MessageSupplier(
                adNode,
                MessageSupplier.TYPE_REFRESH_DATA,
            ),
        )
        val list = adNode?.nextAds
        if (adNode != null) {
            val interval = adNode.interval
            run {
                // The old flipper is only stopped here; removeAllViews below detaches it from the
                // container.
                flipper?.stopFlipping()
            }
            val newFlipper = ViewFlipper(context).also {
                flipper = it
            }
            // itemViews must stay index-aligned with the flipper's children, because the animation
            // listener and showCurrent look items up by displayedChild.
            itemViews.clear()
            list?.forEach { ad ->
                val v = adItemFactory.invoke(ad)
                // -1 is MATCH_PARENT for both width and height.
                newFlipper.addView(v.adView, -1, -1)
                itemViews += v
            }
            // interval is scaled to milliseconds, e.g. 5 gives 5000 ms.
            newFlipper.flipInterval = interval * 1000
            val inAnim = AnimationUtils.loadAnimation(context, inAnimation)
            val outAnim = AnimationUtils.loadAnimation(context, outAnimation)
            newFlipper.setInAnimation(inAnim)
            newFlipper.setOutAnimation(outAnim)
            AppLogger.logger.log(
                ValueSupplierAction(
                    list,
                    2,
                ),
            )
            // Only the in animation reports its end, so each flip is tracked once.
            newFlipper.inAnimation.setAnimationListener(FlipperAnimationListener(newFlipper, this))
            container.removeAllViews()
            container.addView(newFlipper, -1, -1)
            // The first child appears without an animation, so the listener never sees it and it
            // is tracked here.
            if (autoPlay) itemViews.getOrNull(0)?.trackShow()
            // A single ad is never flipped. An empty list leaves an empty flipper that is not
            // running.
            if ((list?.size ?: 0) > 1) newFlipper.startFlipping() else newFlipper.stopFlipping()
        }

        if (adNode == null) {
            // no ad yet: refresh again once the registry has loaded
            AdRegistry.loadingState.observeForever(cacheListener)
        }
        // A non-null ad with an empty list counts as no ad, so the container hides and onEmpty may
        // fire.
        val hasAd = list != null && list.isNotEmpty()
        val isPremium = adStateFlow.value
        // A LiveData with no value yet counts as not premium.
        updateVisibility(hasAd, isPremium == true)
    }

    /**
     * Shows the container only when there are ads and [isPremium] is false; calls [onEmpty]
     * when there are no ads and [isPremium] is false.
     */
    fun updateVisibility(adVisible: Boolean, isPremium: Boolean) {
        AppLogger.logger.log { "updateVisibility: adVisible: $adVisible, isPremium: $isPremium" }
        visible = adVisible
        val container = container
        val shouldShow = adVisible && !isPremium
        val visibility = if (shouldShow) View.VISIBLE else View.GONE
        container.visibility = visibility
        onVisibilityChanged?.invoke(shouldShow)
        // onEmpty fires only when premium is off, so a premium user with no ads triggers nothing.
        if (!adVisible && !isPremium) {
            onEmpty?.invoke()
        }
    }

    /** Turns on auto play and either refreshes or tracks the item currently displayed. */
    fun showCurrent(forceRefresh: Boolean) {
        autoPlay = true
        // Without forceRefresh, or with the registry disabled, the flipper is not rebuilt; only
        // the displayed item is tracked.
        if (forceRefresh && AdRegistry.enabled) {
            refresh()
        } else {
            val currentFlipper = flipper
            if (currentFlipper != null) {
                itemViews.getOrNull(currentFlipper.displayedChild)?.trackShow()
            }
        }
    }

}
