/*
 * Keeps a MultiInfoLayout updated by collecting DownloadManager.updateState with a
 * UserInfoRefreshCollector for one task.
 */
package app.zenroto.userinfo

import app.download3.DownloadManager
import app.download4.DownloadTask
import app.zenroto.ui.ZenroToFragment
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout

/**
 * Because the type is Nothing, this suspends for as long as its coroutine lives and returns only
 * by cancellation or exception.
 */
suspend fun refreshUserInfo(
    data: DownloadTask,
    layout: MultiInfoLayout,
    fragment: ZenroToFragment
): Nothing = DownloadManager.updateState.collect(
    UserInfoRefreshCollector(
        data,
        layout,
        fragment
    )
)
