/*
 * A coroutine body that waits for the debouncer's delay and then runs the action; cancelling the
 * job during that wait means the action never runs.
 */
package debounce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Runs the action once the debouncer's quiet time has passed. */
class DebounceJob(
    private val debouncer: Debouncer,
    private val action: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(debouncer.delayMillis)
        action()
    }
}
