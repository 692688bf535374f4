/*
 * Plays two unrelated roles, chosen by which. With 0, host is treated as a FileOperationDialog,
 * and the hashtag part of its caption is copied to the clipboard, logged and confirmed with a
 * toast. With any other value, host is treated as a MainViewModel, and the argument is read as a
 * count that sets its new-download flag. Both host and argument are cast without checks, so a host
 * or argument that does not match which throws ClassCastException.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.compat.ArrayConverter
import app.download.EventAgent
import app.main.MainViewModel
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R

class HashtagOrToggleListener(val host: Any, val which: Int): (Any?) -> Unit {
    override fun invoke(num: Any?) {
        when (which) {
            0 -> {
                val host = host as FileOperationDialog
                val taskVO = host.taskVO
                val ctx = host.mContext
                val text = taskVO.mediaInfo.caption?.let { caption ->
                    if (caption.isNotEmpty()) {
                        // Keeps everything from the first '#' on. For example, "Great day #sun
                        // #fun" gives "#sun #fun", while a caption with no '#' gives "".
                        val i = caption.indexOf("#")
                        if (i >= 0) {
                            caption.substring(i)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } ?: ""
                EventAgent.logEvent("action_copy_hashtag",
                    ArrayConverter.toBundle("data" to text.take(99)))
                if (text.isNotEmpty()) {
                    val appName: String = ctx.getString(com.tradplus.ads.core.R.string.app_name)
                    try {
                        val mClipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val mClipData = ClipData.newPlainText(appName, text)
                        mClipboardManager.setPrimaryClip(mClipData)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    ToastHelper.showText(ctx.getString(R.string.hashtag_copied), false)
                }
                host.dismissSafely()
            }
            else -> {
                val host = host as MainViewModel
                // num must be an Int. Any count above zero means there are new downloads.
                val num1 = num as Int
                val hasNewDownload = num1 > 0
                // The flag is written and the red dot refreshed only when the value changes, so
                // repeated equal counts cause no redraw.
                if (host.hasNewDownload != hasNewDownload) {
                    host.hasNewDownload = hasNewDownload
                    host.refreshRedDot()
                }
            }
        }
    }
}
