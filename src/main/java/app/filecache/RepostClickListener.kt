/*
 * Acts as a click handler (a View-to-Unit function). It casts its target to the file menu, builds
 * a share request from that menu's task, points the request at the Instagram app package and
 * passes it to ShareHelper.
 */
package app.filecache

import android.view.View
import app.dialog.FileOperationDialog
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import share.ShareHelper
import share.callback.ShareResultCallback

/**
 * The "repost" row of a downloaded task's menu (kind 1, [FileOperationDialog], the only use): shares
 * the task's files straight to Instagram. When no share request can be built nothing is shared;
 * the menu closes either way.
 */
class RepostClickListener(private val target: Any, @Suppress("unused") private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // The cast throws ClassCastException if the listener was built with any other kind of
        // target.
        val dialog = target as FileOperationDialog
        ShareInfoUtils.createShareRequestFromTask(dialog.mContext, dialog.taskVO)?.also {
            it.packageName = "com.instagram.android"
            ShareHelper.share(dialog.mContext, it, ShareResultCallback())
        }
        dialog.dismissSafely()
    }
}
