package aigc.result

import app.aigc.cache.AigcConfig
import media.codec.VideoEncoderTask

class LoadTaskCoroutine(
    private val viewModel: AigcResultViewModel,
    private val taskId: String
) {
    /**
     * Loads the task with [taskId] and publishes it to the result state.
     */
    suspend fun run() {
        val task = viewModel.taskDao.getTaskById(taskId)
        // The state is written even when no task exists, which clears any earlier task. A missing
        // id is only logged.
        viewModel.resultState.value = task
        if (task == null) {
            AigcConfig.logger.d(VideoEncoderTask(taskId, 1))
        }
    }
}
