/*
 * Runs one of four deferred actions, chosen by the mode given to the constructor, with two untyped
 * arguments that each mode casts for itself. Mode 0 removes a download task, copies its URL back
 * to the clipboard and leaves for the main screen. Mode 1 returns the result of Kn.a on a view and
 * its companion object. Mode 2 opens a web page for a non-empty URL. Any other mode closes a
 * permission dialog held in Compose state. Every mode except 1 returns Unit.
 */
package app.ui.actions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.compose.runtime.MutableState
import clipboard.ClipboardHelper
import app.download.EventAgent
import app.download2.CommonJsHolder
import app.download3.DownloadManager
import app.download4.DownloadTask
import com.inmobi.media.Jn
import com.inmobi.media.Kn
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

class DispatchAction : () -> Any {
    private val first: Any?
    private val second: Any?
    private val mode: Int

    override fun invoke(): Any {


        when (this.mode) {
            0 -> {
                run {
                    val list = first as DownloadTask
                    val mainActivity = second as Activity
                    DownloadManager.deleteTask(list, true)
                    // The remembered clip text is cleared before the task's URL is written back to
                    // the clipboard, so no earlier value stays stored.
                    ClipboardHelper.lastClipText = null
                    val url = list.mediaInfo.url
                    try {
                        val clipboard = mainActivity.getSystemService(
                            "clipboard"
                        ) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, url))
                    } catch (e: Exception) {
                        // A clipboard failure is only printed, and the jump to the main screen
                        // still runs.
                        e.printStackTrace()
                    }

                    // MainActivity is started with the jump_home source only when the caller is
                    // some other activity. If the caller already is MainActivity, nothing is
                    // started.
                    if (mainActivity !is MainActivity) {
                        MainActivity.start(mainActivity, "jump_home")
                    }
                }
                return Unit
            }

            1 -> {
                return Kn.a(this.first as View, this.second as Jn)
            }

            2 -> {
                run {
                    val host: CommonJsHolder = first as CommonJsHolder
                    val archiveUrl = second as String?
                    val activity = host.activity
                    // A null or empty URL does nothing. Start failures are printed and recorded
                    // instead of thrown, so the action still returns Unit.
                    if (archiveUrl != null && archiveUrl.isNotEmpty()) {
                        try {
                            // 打开IG web页面
                            InsWebViewActivity.start(
                                activity,
                                archiveUrl,
                                ""
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            EventAgent.recordError(e)
                        }
                    }
                }
                return Unit
            }

            else -> {
                run {
                    val showPermissionDialog = first as MutableState<Boolean?>
                    val permissionType = second as MutableState<Int?>

                    // Both Compose states are reset together: the dialog flag becomes false and
                    // the chosen permission type becomes null.
                    showPermissionDialog.value = false
                    permissionType.value = null
                }
                return Unit
            }
        }
    }

    constructor(mode: Int, first: Any?, second: Any?) : super() {
        this.mode = mode
        this.first = first
        this.second = second
    }
}
