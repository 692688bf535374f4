/*
 * Deletes the chosen history tasks. For each matching row it removes the compressed start image,
 * both possible result files under aigc_result, and the generating progress, then deletes the
 * database row. It logs one success event after the loop.
 */
package aigc.history

import app.download.EventAgent
import com.android.now.aiservice.MivoViaCore
import com.android.now.appcontext.AppContextHolder
import java.io.File
import kotlinx.coroutines.flow.first

suspend fun deleteSelectedTasks(viewModel: AigcHistoryViewModel, taskIds: Set<String>) {
    // first() takes a single snapshot of all tasks, so ids with no matching row are skipped.
    val allTasks = viewModel.taskDao.observeAllTasks().first()
    val tasksToDelete = allTasks.filter { it.taskId in taskIds }
    tasksToDelete.forEach { task ->
        viewModel.deleteCompressedFile(task.startImgLocalPath)
        val isVideoTask = task.taskType == 1 || task.taskType == 3
        // 删除结果文件：先按任务类型的扩展名，再按另一种扩展名
        try {
            // An error from either delete is caught and ignored, so the progress and row deletion
            // still run.
            File(File(AppContextHolder.getContext().filesDir, "aigc_result"), "aigc_${task.taskId}${if (isVideoTask) ".mp4" else ".jpg"}").let {if (it.exists()) it else null}?.delete()
        } catch (e: Throwable){}
        try {
            File(File(AppContextHolder.getContext().filesDir, "aigc_result"), "aigc_${task.taskId}${if (isVideoTask) ".jpg" else ".mp4"}").let {if (it.exists()) it else null}?.delete()
        } catch (e: Throwable){}
        MivoViaCore.helper.deleteGeneratingProgress(task)
        viewModel.taskDao.deleteTask(task)
    }
    EventAgent.logEvent("ai_history_delete_success", null)
}
