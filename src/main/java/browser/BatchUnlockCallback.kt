/*
 * Runs startBatchDownload again with the same list and completion callback, passing true as the
 * first argument where the sheet's own tap passes false.
 */
package browser

import app.download2.BatchDownloadData
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

/**
 * Runs once a batch larger than the free size was unlocked (by a rewarded ad or a purchase): the
 * same batch downloads, this time without the unlock check.
 */
class BatchUnlockCallback(
    private val activity: BrowserActivity,
    private val list: ArrayList<BatchDownloadData>,
    private val onUnlock: () -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.startBatchDownload(true, list, onUnlock)
    }
}
