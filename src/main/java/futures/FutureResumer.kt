/*
 * A Runnable passes a finished future's outcome to a coroutine continuation. A cancelled future
 * cancels the continuation and a value resumes it. An ExecutionException resumes it with the
 * underlying cause.
 */
package futures

import ir.v_2
import r70.m_2
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FutureResumer<T>(
    private val future: v_2<T>,
    private val continuation: m_2<T>
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
            return
        }
        try {
            continuation.resume(FutureUtils.getDone(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause!!)
        }
    }
}
