/*
 * Wraps the history activity's finish call in a no-argument function object.
 */
package app.enhance2

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity

class FinishActivityFunction(
    val activity: MediaEnhanceHistoryActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
