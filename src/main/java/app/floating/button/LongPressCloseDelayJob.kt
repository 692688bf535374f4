/*
 * Suspend block run in a coroutine scope: it cancels the job held in jobState, waits 200 ms, then
 * calls onFinished.
 */
package app.floating.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// Cancels the pending job, waits briefly, then notifies.
class LongPressCloseDelayJob(private val onFinished: () -> Unit, private val jobState: MutableState<Job?>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling happens before the delay, so the earlier job stops even if this one is
        // cancelled while waiting.
        jobState.value?.cancel(null)
        delay(200L)
        onFinished.invoke()
    }
}
