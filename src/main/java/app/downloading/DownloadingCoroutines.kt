/*
 * Wraps each downloading-screen action as a suspend function object that a coroutine launch can
 * run. Invoke ignores the scope it receives and calls the matching top-level action. The pause
 * action creates a fresh PauseAllAction on every run, while the two delete actions pass their
 * captured task or task list and view model straight through.
 */
package app.downloading

import com.synerix.android.downloader.downloading.data.LoadingTask
import kotlinx.coroutines.CoroutineScope

// The downloading screen's actions as coroutine bodies for launch(block = ...). The trailing
// constructor argument is the parent continuation the callers pass as null; it is not used.

/** Pauses every running task. */
class PauseAllCoroutine(private val arity: Int, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PauseAllAction()()
    }
}

/** Deletes one task and leaves selection mode. */
class DeleteTaskCoroutine(
    private val task: LoadingTask,
    private val viewModel: DownloadingViewModel,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deleteTask(task, viewModel)
    }
}

/** Deletes the given tasks and leaves selection mode. */
class DeleteAllTasksCoroutine(
    private val tasks: ArrayList<LoadingTask>,
    private val viewModel: DownloadingViewModel,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deleteAll(tasks, viewModel)
    }
}
