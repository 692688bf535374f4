/*
 * Keeps a horizontal info layout in sync with DownloadManager.updateState by collecting that flow
 * with a UserInfoInitCollector for one task.
 */
package app.zenroto.userinfo

import app.download3.DownloadManager
import app.download4.DownloadTask
import app.zenroto.ui.ZenroToFragment
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout

/**
 * The Nothing return means this collect never completes normally. The call suspends until its
 * coroutine is cancelled or fails.
 */
suspend fun initUserInfo(
    data: DownloadTask,
    layout: MultiInfoHorizontalLayout,
    fragment: ZenroToFragment
): Nothing = DownloadManager.updateState.collect(
    UserInfoInitCollector(
        layout,
        data,
        fragment
    )
)
