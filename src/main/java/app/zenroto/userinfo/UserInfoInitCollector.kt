/*
 * Receives DownloadTask updates from a flow. It forwards to the horizontal layout's updateInfo
 * only those updates whose media source equals the source of the task it was built with.
 */
package app.zenroto.userinfo

import app.download4.DownloadTask
import app.zenroto.ui.ZenroToFragment
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoInitCollector(
    private val layout: MultiInfoHorizontalLayout,
    private val task: DownloadTask,
    private val fragment: ZenroToFragment
) : FlowCollector<DownloadTask?> {

    override suspend fun emit(newData: DownloadTask?) {
        // A null update gives null on the left, so it never matches a non-null source.
        if (newData?.mediaInfo?.source == this.task.mediaInfo.source) {
            this.layout.updateInfo(this.fragment, newData, false)
        }
    }
}
