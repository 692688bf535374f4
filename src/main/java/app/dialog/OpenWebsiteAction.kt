/*
 * Builds the click handler that opens a downloaded item's source page. Instagram items go through
 * AppLauncher. Other items try each app package of the task's downloader in turn, and a toast
 * appears when none opens. The dialog is dismissed afterwards on every path.
 */
package app.dialog

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.core.AppLauncher
import app.download.EventAgent
import app.toast.toastResText
import app.ui.actions.UiRepository
import com.synerix.android.downloader.socialappsupport.AppType
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger

fun onOpenWebsiteClick(dialog: FileOperationDialog): (View) -> Unit = {
    EventAgent.logEvent("file_click_go_website", bundleOf("type" to dialog.tag))
    AppLogger.log { "clickViewOnWeb()" }
    val data = dialog.taskVO
    val info = data.mediaInfo
    val ctx = dialog.mContext

    run {
        // return@run only leaves this block, so dismiss below still runs after success, failure or
        // a missing downloader.
        if (info.appType == AppType.INSTAGRAM.value) {
            AppLauncher.openInstagramLink(ctx, UiRepository.normalizeUrl(info.source), info.username)
        } else {
            val downloader = data.downloader ?: return@run
            val videoUrl = info.source?.let { source ->
                if (source.contains("tiktok.com/@")) {
                    source.replace("tiktok.com", "www.tiktok.com")
                } else {
                    source
                }
            }

            // Try each of the downloader's app packages until one opens the link
            for (packageName in downloader.packages) {
                // A failing startActivity is swallowed here, so the loop moves on to the next
                // package. The first success returns out of run and skips the toast.
                runCatching {
                    ctx.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            videoUrl?.toUri()
                        ).apply {
                            setPackage(packageName)
                        }
                    )
                    return@run
                }
            }
            // Reached when every package failed or the list was empty.
            toastResText(R.string.failed_to_open)
        }
    }

    dialog.dismiss()
}
