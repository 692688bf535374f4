/*
 * A no-argument callback that works only from an Activity context. It calls
 * DownloadManager.deleteTask on the holder's task, clears the cached link and copies the task's
 * media source to the clipboard. It then opens the main screen with "jump_home".
 */
package app.download.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.parse.DownloaderSettings
import selnevia.instagram.video.downloader.photo.main.MainActivity

internal class CopyLinkAction(
    private val view: View,
    private val actionHandler: TaskGridViewHolder,
    private val item: DownloadTask
) : () -> Unit {
    override fun invoke() {
        val ctx = view.context
        // A non-Activity context ends the action before any step runs, so nothing is deleted,
        // cleared or copied.
        if (ctx !is Activity) {
            return
        }
        DownloadManager.deleteTask(actionHandler.taskVO, true)
        DownloaderSettings.cachedLink = null
        val linkText = item.mediaInfo.source
        // Clipboard errors are only printed, so the navigation to the main screen still happens
        // after a failed copy.
        try {
            val clipboard = ctx.getSystemService("clipboard") as ClipboardManager
            val clip = ClipData.newPlainText(null, linkText)
            clipboard.setPrimaryClip(clip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MainActivity.start(ctx, "jump_home")
    }
}
