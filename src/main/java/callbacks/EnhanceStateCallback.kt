/*
 * Each step is wrapped in a new ProgressStepUpdater and run through ThreadUtils.runOnUiThread.
 * That call runs the work at once when already on the main thread and posts it otherwise. kind is
 * stored but never read. Steps that arrive from one thread therefore reach the dialog in the order
 * they came.
 */
package callbacks

import app.enhance.EnhanceProgress
import app.enhance2.ProgressStepUpdater
import com.blankj.utilcode.util.ThreadUtils
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

/**
 * Receives the steps of a photo enhance (it may be called from any thread) and hands each to the
 * page's enhancing dialog on the main thread. [kind] is the page's slot for it (2: progress steps).
 */
class EnhanceStateCallback(
    private val activity: PhotoEnhanceActivity,
    private val kind: Int,
) : (EnhanceProgress) -> Unit {
    override fun invoke(step: EnhanceProgress) {
        ThreadUtils.runOnUiThread { ProgressStepUpdater(activity, step).invoke() }
    }
}
