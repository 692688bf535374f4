/*
 * Shares one Function0 between two unrelated cases chosen by arity. Code 0 resumes a download
 * task, and any other code builds a message about media URLs. The receiver and argument casts must
 * match the chosen code, or invoking throws.
 */
package app.download.ui

import androidx.lifecycle.viewModelScope
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.synerix.android.downloader.downloading.data.LoadingTask
import app.downloading.DownloadingViewModel
import app.downloading.ResumeTaskAction
import kotlinx.coroutines.launch
import app.playcontrol.PlayerHolder
import strings.StringFormatter

class ResumeActionLambda(
    private val arity: Int,
    private val receiver: Any,
    private val argument: Any
) : Function0<Any> {

    override fun invoke(): Any {
        return when (arity) {
            0 -> {
                val viewModel = receiver as DownloadingViewModel
                val task = argument as LoadingTask
                // The resume runs in the view model's scope, the click is logged without waiting
                // for it, and this branch returns Unit.
                viewModel.viewModelScope.launch(block = ResumeTaskAction(task, null))
                DownloadingHistoryService.downloaderService.logEvent("downloading_resume_click")
                Unit
            }
            else -> {
                val holder = receiver as PlayerHolder
                val mediaUrl = argument as String
                // The result is whatever StringFormatter.format builds from the holder's current
                // media URL and the new video URL, returned to the caller.
                StringFormatter.format("bindMediaUrl >> currMediaUrl:", holder.currMediaUrl, "; videoUrl:", mediaUrl)
            }
        }
    }
}
