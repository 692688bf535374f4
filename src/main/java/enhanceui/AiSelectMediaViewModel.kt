/*
 * Holds the download that the pick-media page chooses from, and derives the list it shows from it.
 */
package enhanceui

import app.download4.DownloadTask
import com.synerix.android.downloads.db.LinkInfo
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity

/** What the pick-media page shows: the download's photos and videos, the media an enhance can take. */
class AiSelectMediaViewModel(val activity: AiSelectMediaActivity) {
    /** The download to pick from; set when the page opens. */
    var task: DownloadTask? = null

    /**
     * Recomputed on every read, with the order kept; with no task the list is empty, and entries
     * of any type other than "photo" or "video" are dropped.
     */
    val items: List<LinkInfo>
        get() = task?.linkInfoList?.filter { it.type == "photo" || it.type == "video" }.orEmpty()
}
