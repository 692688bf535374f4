/*
 * A coroutine body that creates one FetchAllLambda and runs it, so the list is rebuilt once per
 * launch and the job ends when that call returns.
 */
package downloader

import app.download3.FetchAllLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the app in DownloadManager.scope(): rebuilds the task list from the stored media and
 * link rows. The constructor arguments (arity, parent continuation) are not used.
 */
class RestoreTasksJob(private val arity: Int, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FetchAllLambda().invoke()
    }
}
