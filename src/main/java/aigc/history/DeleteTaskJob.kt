package aigc.history

import com.android.now.aiservice.MivoViaCore
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Deletes one history task: its result files in files/aigc_result (the .mp4 and the .jpg that a
 * task of either type may have left), its compressed reference image, then its row.
 */
internal class DeleteTaskJob(
    private val viewModel: AigcHistoryViewModel,
    private val taskId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val task = viewModel.taskDao.getTaskById(taskId)
        // A file that can't be deleted doesn't keep the row.
        runCatching {
            val resultDir = File(AppContextHolder.context.filesDir, "aigc_result")
            File(resultDir, "aigc_$taskId.mp4").takeIf { it.exists() }?.delete()
            File(resultDir, "aigc_$taskId.jpg").takeIf { it.exists() }?.delete()
        }
        task?.let {
            MivoViaCore.helper.deleteGeneratingProgress(it)
            viewModel.deleteCompressedFile(it.startImgLocalPath)
        }
        viewModel.taskDao.deleteTaskById(taskId)
    }
}
