/*
 * Logs a click event, then opens Instagram with the download history as the entry point. With no
 * context, only the event is logged.
 */
package app.ui.actions

import android.view.View
import app.core.AppLauncher
import app.download.EventAgent
import app.events.GuideType

internal class HistoryOpenClickListener(private val fragment: DownloadContainerWrapper) : (View) -> Unit {
    override fun invoke(p1: View) {
        EventAgent.logEvent("history_open_ins_click", null)
        fragment.context?.let { context ->
            AppLauncher.openInstagramFrom(context, GuideType.DOWNLOAD_HISTORY, null)
        }
    }
}
