/*
 * Handles a tap on a batch-download item, given its mediaId. In select mode the tap only toggles
 * the item's selection in the view model. Otherwise the item's download status picks the action: a
 * running or queued download is paused, a paused one is resumed, and a failed or missing one is
 * restarted. Any other item opens the preview at the tapped entry. Each pause, resume or restart
 * first updates the item in the view model through a mapper and then calls the download layer.
 */
package app.batchdownload

import app.download.EventAgent
import android.content.Context
import com.android.now.appcontext.AppContextHolder
import app.download3.DownloadManager
import app.download3.DownloadStatus
import downloader.DownloadController
import downloader.DownloadRequests
import downloader.TaskStore
import app.batchdownload.DownloadSource
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import app.callbacks2.MultiCaseMapper
import util.findActivity
import batchdownload.BatchDownloadViewModel

class BatchItemClickHandler(
    private val selectMode: Boolean,
    private val viewModel: BatchDownloadViewModel,
    private val items: List<MediaItem>,
    private val context: Context
) : (String) -> Unit {
    override fun invoke(mediaId: String) {
        if (selectMode) {
            viewModel.toggleSelection(mediaId)
        } else {
            // An id that is not in items ends the tap with no effect.
            val item = items.firstOrNull { it.mediaId == mediaId } ?: return
            val status = item.downloadStatus
            var task = item.taskVO
            val mediaId = item.mediaId

            if (status == DownloadStatus.DOWNLOADING || status == DownloadStatus.PENDING) {
                // The item's own task is preferred; otherwise it is looked up in TaskStore, and if
                // neither exists the tap returns before the item is changed.
                val fetchedTask = task ?: TaskStore.findTask(AppContextHolder.getAppContext(), mediaId) ?: return
                viewModel.updateItem(mediaId, MarkPausedMapper())
                DownloadController.pause(DownloadRequests.fromTask(fetchedTask))
            } else if (status == DownloadStatus.PAUSED) {
                val fetchedTask = task ?: TaskStore.findTask(AppContextHolder.getAppContext(), mediaId) ?: return
                viewModel.updateItem(mediaId, MarkPendingMapper())
                DownloadController.resume(DownloadRequests.fromTask(fetchedTask))
            } else {
                // A finished download whose file is gone is marked instead of previewed
                var isFileMissing = false
                // Only a SUCCESS item with a known task is checked on disk. When its file is gone
                // the item is updated and the preview below is skipped, but no download starts on
                // this tap.
                if (status == DownloadStatus.SUCCESS && task != null && !DownloadManager.isFileExists(task)) {
                    viewModel.updateItem(mediaId, MultiCaseMapper(3))
                    isFileMissing = true
                }

                // FILE_MISS and FAIL reuse the item's stored task to start again from the batch
                // source; without a stored task the tap does nothing.
                if (status == DownloadStatus.FILE_MISS || status == DownloadStatus.FAIL) {
                    task?.let {
                        viewModel.updateItem(mediaId, PendingStateMapper())
                        DownloadManager.startDownload(it, DownloadSource.BATCH, false)
                    } ?: return
                } else if (!isFileMissing) {
                    val baseActivity = context.findActivity() as? BaseCompatActivity
                    if (baseActivity != null) {
                        // The preview uses the selected tab's timeline; an index outside the tab
                        // list, a missing timeline or a null media list opens nothing.
                        val currentIndex = viewModel.selectedTabIndex.value
                        val tabs = viewModel.tabs.value
                        if (currentIndex >= 0 && currentIndex < tabs.size) {
                            val currentTab = tabs[currentIndex]
                            val smList = viewModel.timelineData[currentTab.id]
                            if (smList != null) {
                                val fullList = smList.mediaList
                                if (fullList != null) {
                                    val inst = fullList.firstOrNull { it.mediaId == mediaId }
                                    if (inst != null) {
                                        // clickIndex is the position in the tab's full timeline
                                        // list, not in items, so the preview opens at the tapped
                                        // entry within that list.
                                        val clickIndex = fullList.indexOf(inst)
                                        EventAgent.logEvent("batch_download_item_click", null)
                                        val dataSource = ZenroToDataSource(viewModel, fullList, clickIndex)
                                        ZenroToActivity.start(baseActivity, dataSource, "Timeline_Post")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
