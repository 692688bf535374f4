/*
 * Removes the current result's files from the aigc_result folder in app storage, then deletes its
 * database record and emits Unit on the view model's event channel. Each file step is wrapped in
 * runCatching, so a failed file deletion does not stop the record deletion or the event.
 */
package aigc.result

import com.android.now.appcontext.AppContextHolder
import java.io.File

internal class DeleteTaskCoroutine(private val viewModel: AigcResultViewModel) {

    suspend operator fun invoke() {
        // With no current result, nothing is deleted and no event is emitted.
        val task = viewModel.resultState.value ?: return
        val taskType = task.taskType
        val taskId = task.taskId
        // Task types 1 and 3 take the video path; every other value is handled as an image.
        val isVideoTask = taskType == 1 || taskType == 3
        runCatching {
            val context = AppContextHolder.getContext()
            val resultDir = File(context.getFilesDir(), "aigc_result")
            val primaryFile = File(
                resultDir, "aigc_" + taskId + if (isVideoTask) ".mp4" else ".jpg"
            ).takeIf { it.exists() }
            primaryFile?.delete()
        }
        // Image tasks also drop a same-id video if one exists. For example, taskId 42 removes
        // aigc_42.jpg and then aigc_42.mp4.
        if (!isVideoTask) {
            runCatching {
                val context = AppContextHolder.getContext()
                val resultDir = File(context.getFilesDir(), "aigc_result")
                val companionVideo = File(resultDir, "aigc_$taskId.mp4").takeIf { it.exists() }
                companionVideo?.delete()
            }
        }
        // These last two calls are outside runCatching, so an exception from either reaches the
        // caller.
        viewModel.taskDao.deleteTask(task)
        viewModel.eventChannel.emit(Unit)
    }
}
