/*
 * Click handler for a FileOperationDialog. It builds a repost text from the task's caption, logs
 * it, copies it to the clipboard under the app name as the label and shows a toast. It then closes
 * the dialog.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.compat.ArrayConverter
import app.download.EventAgent
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

class CopyRepostListener(val host: FileOperationDialog): (View) -> Unit {
    override fun invoke(it: View) {
        val taskVO = host.taskVO
        val ctx = host.mContext
        // Example: caption "Nice" by user "abc" gives "#Repost @abc \n——\nNice". A null caption
        // gives "", which skips both the copy and the toast.
        val text = taskVO.mediaInfo.caption?.let {
            val author = taskVO.mediaInfo.username
            if (author != null) {
                String.format("#Repost @%s \n\u2014\u2014\n", author) + it
            } else {
                "#Repost \n\u2014\u2014\n" + it
            }
        } ?: ""
        // Only the first 99 characters are logged, and the event is sent even when the text is
        // empty.
        EventAgent.logEvent("action_copy_text", ArrayConverter.toBundle(
            "data" to text.take(99)
        ))
        if (text.isNotEmpty()) {
            val appName: String = ctx.getString(com.tradplus.ads.core.R.string.app_name)
            // Clipboard errors are printed and swallowed, so the toast is still shown.
            try {
                val mClipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText(appName, text)
                mClipboardManager.setPrimaryClip(mClipData)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            ToastHelper.showText(ctx.getString(R.string.caption_copied), false)
        }
        // The dialog is dismissed whether or not anything was copied.
        host.dismissSafely()
    }
}
