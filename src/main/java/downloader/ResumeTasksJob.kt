/*
 * A coroutine body that creates an InitLambda and invokes it; the job ends when that call returns
 * or when the scope is cancelled.
 */
package downloader

import app.download3.InitLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the app in DownloadManager.scope(): from then on, every change to media_info or
 * link_info refreshes the task list (debounced). It runs as long as the scope. The constructor
 * arguments (arity, parent continuation) are not used.
 */
class ResumeTasksJob(private val arity: Int, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InitLambda().invoke()
    }
}
