/*
 * Collects the bridge's visible-state Boolean flow and, for each value, sets the bottom margin of
 * the activity's ad container. observeStatus suspends while collection runs, returning only when
 * the flow completes or the calling coroutine is cancelled.
 */
package app.ui.handlers

import android.view.ViewGroup
import app.download2.BrowserJsBridge
import com.blankj.utilcode.util.SizeUtils
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import kotlinx.coroutines.flow.FlowCollector

class BrowserStatusCoroutine(
    private val flow: BrowserJsBridge,
    private val activity: BrowserActivity
) {
    suspend fun observeStatus() {
        flow.getVisibleState().collect(BrowserStatusCollector(activity))
    }
    private class BrowserStatusCollector(private val activity: BrowserActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The container's layout params must be MarginLayoutParams, or the cast below throws a
            // ClassCastException.
            val layoutParams = activity.binding.adContainer.layoutParams
            // True gives 78 + 6 = 84 and false gives 60; both pass through SizeUtils.dp2px before becoming
            // the bottom margin.
            val margin: Float = if (value) 78f + 6f else 60f
            (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = SizeUtils.dp2px(margin)
        }
    }
}
