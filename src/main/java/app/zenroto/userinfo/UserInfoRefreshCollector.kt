/*
 * Receives DownloadTask updates from a flow. It passes to the layout's updateInfo only those
 * updates whose media source equals that of the task given at construction.
 */
package app.zenroto.userinfo

import app.download4.DownloadTask
import app.zenroto.ui.ZenroToFragment
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoRefreshCollector(
    private val task: DownloadTask,
    private val layout: MultiInfoLayout,
    private val fragment: ZenroToFragment
) : FlowCollector<DownloadTask?> {

    override suspend fun emit(newData: DownloadTask?) {
        // A null update yields null here, which never equals a non-null source.
        if (newData?.mediaInfo?.source == this.task.mediaInfo.source) {
            this.layout.updateInfo(this.fragment, newData, false)
        }
    }
}
