/*
 * A Runnable that sets the browser activity's progress flow to 0f whenever it runs.
 */
package core

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/** Clears the browser's load progress after the page finished, which hides the progress bar. [kind] is 1, the only use. */
class HideProgressRunnable(
    private val activity: BrowserActivity,
    @Suppress("unused") private val kind: Int
) : Runnable {
    override fun run() {
        activity.progressFlow.value = 0f
    }
}
