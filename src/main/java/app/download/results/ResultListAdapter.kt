/*
 * Turns photo enhancement results into finished download items for a media source, and reports
 * where the clicked result sits among them. getCount and buildItems both skip results whose
 * savedUri is null, so the index from getCount matches the clicked item's position in the list
 * that buildItems returns. loadItems never calls its dispatch lambda, so every item comes from
 * buildItems.
 */
package app.download.results

import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.enhance2.DispatchLambda
import com.google.common.net.MediaType
import app.media.TaskItemWrapper
import app.purchase.MediaInfo
import app.social.links.SocialAppRegistry
import com.synerix.android.downloader.socialappsupport.AppType
import com.synerix.android.downloads.db.LinkInfo
import zenroto.MediaSource

class ResultListAdapter(private val records: List<PhotoEnhanceResult>, private val clickedItem: PhotoEnhanceResult) :
    MediaSource() {

    override fun getCount(): Int {
        // Example: records A (saved), B (unsaved) and C (saved) with C clicked give the filtered
        // list A, C, so the index is 1, which is C's slot in buildItems' output.
        val clickedIndex = records.filter { it.savedUri != null }.indexOfFirst {
            it.taskId == clickedItem.taskId
        }
        // If the clicked result is unsaved or absent, indexOfFirst returns -1, and that becomes 0
        // so the value is never negative.
        return if (clickedIndex < 0) {
            0
        } else {
            clickedIndex
        }
    }

    override fun buildItems(): ArrayList<TaskItemWrapper> {
        return ArrayList(buildList {
            // Keeps the order of records, so positions match the filtered list used by getCount.
            records.forEach {
                // Only results that were saved become finished download items.
                it.savedUri?.run {
                    // Any video subtype maps to video and any image subtype maps to photo; every
                    // other type, including one with no match, falls back to audio.
                    val downloadType = if (it.mediaType.`is`(MediaType.ANY_VIDEO_TYPE)) {
                        "video"
                    } else if (it.mediaType.`is`(MediaType.ANY_IMAGE_TYPE)) {
                        "photo"
                    } else {
                        "audio"
                    }
                    // One timestamp feeds both the upload date and the later positional time
                    // argument, so the two always agree.
                    val currentTimeMillis = System.currentTimeMillis()
                    // The saved URI is used as the first edition, as the link, and as the key for
                    // the social app lookup, which defaults to Instagram when no app matches.
                    add(
                        TaskItemWrapper(
                            DownloadTask(
                                mediaInfo = MediaInfo(
                                    firstEdition = this,
                                    latestEdition = "",
                                    creator = "",
                                    shortCode = it.taskId,
                                    iconUrl = "",
                                    resourceTitle = "",
                                    inputUrl = it.savedUri ?: it.inputUri,
                                    downloadProgress = 0,
                                    uploadDate = currentTimeMillis,
                                    downloadType = downloadType,
                                    linkExpireTimeMillis = 0,
                                    downloadVersionCode = -1,
                                    13,
                                    null,
                                    0,
                                    null,
                                    false,
                                    socialApp = (SocialAppRegistry.findAppByUrl(this)?.appType ?: AppType.INSTAGRAM).value,
                                    currentTimeMillis,
                                    null
                                ),
                                linkInfoList = arrayOf(LinkInfo.create(this, downloadType)).toMutableList()
                            ).apply {
                                // Each item is marked SUCCESS, so it appears as a finished
                                // download rather than a pending one.
                                downloadStatus = DownloadStatus.SUCCESS
                            }
                        )
                    )
                }
            }
        })
    }

    /**
     * Does nothing; items are supplied only through buildItems.
     */
    override fun loadItems(dispatchLambda: DispatchLambda) {

    }

}
