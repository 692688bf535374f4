/*
 * Collects the bridge's visibility flow for as long as the calling coroutine runs and moves the
 * activity's batch button to match: 84 dp of bottom margin while the bar is visible, none
 * otherwise.
 */
package browser

import android.view.ViewGroup
import app.download2.BrowserJsBridge
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.CoroutineScope
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * Follows the page's "use the app" bar, which the page reports to the bridge: while it shows at
 * the bottom of the page, the batch button is lifted above it (78 + 6 dp).
 */
class JsHolderMainCollector(
    private val holder: BrowserJsBridge,
    private val activity: BrowserActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.visibleState.collect { visible ->
            val params = activity.binding.batchDownloadBtn.layoutParams as ViewGroup.MarginLayoutParams
            // dp2px turns 84 dp into pixels for the screen's density, which gives 252 px at
            // density 3.
            params.bottomMargin = if (visible) SizeUtils.dp2px(78f + 6f) else 0
            // Assigning the params back, rather than only changing them, makes the view lay out
            // again with the new margin.
            activity.binding.batchDownloadBtn.layoutParams = params
        }
    }
}
