/*
 * Handles the batch button's click by running RetryOrLinksAction with the activity and putting its
 * result into listFlow. A non-empty list makes BrowserBottomPanel show the batch sheet.
 */
package browser

import android.view.View
import app.download2.BatchDownloadData
import app.ui.actions.RetryOrLinksAction
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * The browser's batch button: collects the posts the page has loaded (the profile's posts, reels,
 * tagged or saved posts) into the activity's list, which the bottom panel offers for selection.
 */
class BatchDownloadClickListener(private val activity: BrowserActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        activity.listFlow.value = RetryOrLinksAction(activity, 1).invoke() as List<BatchDownloadData>
    }
}
