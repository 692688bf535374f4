/*
 * Suspend block run in a coroutine scope that cancels the job held in jobState and, after 200 ms,
 * toggles expandedState before calling onFinished.
 */
package app.floating.button

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

// Cancels the pending job, waits briefly, flips the expanded state and notifies.
class LongPressToggleSuspendLambda(
    private val onFinished: () -> Unit,
    private val jobState: MutableState<Job?>,
    private val expandedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        jobState.value?.cancel(null)
        delay(200L)
        // The flip happens before onFinished, so the callback already sees the new value. A cancel
        // during the delay leaves the state unchanged.
        expandedState.value = !expandedState.value
        onFinished.invoke()
    }
}
