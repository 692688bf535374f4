/*
 * Follows ViewPager2 page changes for the preview. Every selection records the index and hides the
 * overlay, but playback, the analytics event and the expiry callback run only when a scroll state
 * change came first.
 */
package app.zenroto.ui

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Analytics
import app.listener.ExpiredListener
import logging.AppLogger

class PreviewPageChangeListener(
    val owner: PreviewLayoutController
) : ViewPager2.OnPageChangeCallback() {
    var pageChanged = false

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        pageChanged = true
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        owner.currentIndex = position
        owner.previewActivity.setOverlayVisible(false)
        // Example: after a scroll state change, selecting page 2 plays item 2 and clears the flag,
        // so a later selection with no scroll only updates the index.
        if (!pageChanged) return
        pageChanged = false
        owner.playAt(position)
        val swipeBundle = Bundle()
        swipeBundle.putString("type", owner.fromTag)
        Analytics.logEvent("preview_swipe_left_right",  swipeBundle)
        ExpiredListener.callback?.invoke()
        AppLogger.instance.log { "PreviewLayoutController:: swiped to item $position" }
    }
}
