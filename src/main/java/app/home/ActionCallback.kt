/*
 * Wraps three untyped arguments and a kind selector in one no-argument function object. Each call
 * casts the slots to the types its branch needs, then returns either Unit or a log string.
 */
package app.home

import android.content.Context
import app.download.EventAgent
import app.download3.TaskHandler
import app.home.viewmodel.HomeViewModel
import com.synerix.android.ump.ins.data.InsUserProfile

/**
 * Shared callback: [kind] 0 opens a user's profile, any other value builds
 * the download-start log message.
 */
class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // With kind 0 the slots must hold a HomeViewModel, a Context and an InsUserProfile
                // in that order, or the casts throw before anything runs.
                val viewModel = first as HomeViewModel
                val context = second as Context
                val profile = third as InsUserProfile
                // The event is logged before navigation, so it is recorded even if
                // openUserDownloads throws.
                EventAgent.logEvent("visit_click", null)
                viewModel.openUserDownloads(context, profile)
                Unit
            }

            else -> {
                val taskId = first as String
                val task = second as TaskHandler
                val downloadUrl = third as String
                "onDownloadStart:: taskId=$taskId, taskVO=${task.task.linkInfoList}, downloadUrl=$downloadUrl"
            }
        }
    }
}
