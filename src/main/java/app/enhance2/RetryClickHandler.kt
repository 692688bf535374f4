/*
 * Retry callback for the failed-enhance dialog: it logs the retry with the activity's analytics
 * bundle, then restarts enhancement of the same uri under the activity's task id.
 */
package app.enhance2

import app.dialog.CommonTipsDialog
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity

internal class RetryClickHandler(private val activity: PhotoEnhanceActivity, private val uri: String) :
    (CommonTipsDialog) -> Unit {
    override fun invoke(dialog: CommonTipsDialog) {
        EventAgent.logEvent("enhance_failed_dialog_retry", activity.getAnalyticsBundle())
        activity.startEnhance(activity.taskId, uri)
    }
}
