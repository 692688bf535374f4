/*
 * Runs after the user picks which links of a task to delete, logging the action with the source
 * "MORE" and then deleting.
 */
package app.dialog

import androidx.core.os.bundleOf
import app.download.EventAgent
import app.download3.DownloadManager
import com.synerix.android.downloads.db.LinkInfo

class DeleteConfirmCallback(val `$docPreviewFileDialog`: FileOperationDialog) :
    Function2<List<*>, Boolean, Unit>
{
    override fun invoke(linkList: List<*>,
                        musicOnly: Boolean) {
        EventAgent.logEvent("action_video_delete",
            bundleOf(Pair("from", "MORE")))
        // Compares only the counts. If all 3 of 3 links are selected, the whole task is deleted
        // through the dialog. If 2 of 3 are selected, only those links are removed.
        if (linkList.size == `$docPreviewFileDialog`.taskVO.linkInfoList.size) {
            `$docPreviewFileDialog`.delete(musicOnly)
        } else {
            DownloadManager.deleteLinkInfoList(`$docPreviewFileDialog`.taskVO.mediaInfo,
                linkList.filterIsInstance<LinkInfo>(),
                musicOnly)
        }
    }
}
