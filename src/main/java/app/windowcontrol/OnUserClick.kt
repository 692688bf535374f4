/*
 * Persists a window's show status through the shared status store after a user click.
 */
package app.windowcontrol

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus

/**
 * 用户点击事件
 */
suspend fun onUserClick(status: WindowShowStatus) {
    WindowControlManager.getStatusStore().saveData(status)
}
