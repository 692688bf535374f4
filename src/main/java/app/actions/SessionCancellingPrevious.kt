/*
 * Lets a newer call replace an older one: each invoke builds a value, swaps its session into the
 * shared reference, cancels and awaits the previous session's job, then runs sessionBlock on its
 * own value.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

internal class SessionCancellingPrevious<T>(
    private val block: (CoroutineScope) -> T, private val sessionRef: AtomicReference<Session<T>?>,
    private val sessionBlock: suspend (T).() -> T
) {
    suspend operator fun invoke(scope: CoroutineScope): T {
        val session = Session(scope.coroutineContext.job, block(scope))
        val previous = sessionRef.getAndSet(session)
        // Joining waits until the old job has finished cancelling before this session's block
        // starts.
        previous?.let { it.job.cancel(); it.job.join() }
        return try {
            session.value.sessionBlock()
        } finally {
            // Clear the reference only while it still holds this session
            while (!sessionRef.compareAndSet(session, null) && sessionRef.get() == session) {
            }
        }
    }
}
