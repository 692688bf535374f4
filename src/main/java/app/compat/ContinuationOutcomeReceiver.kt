/*
 * Turns an OutcomeReceiver callback into a coroutine resume: the first onResult or onError resumes
 * the continuation with the value or error, and the inherited atomic flag ignores any later
 * outcome.
 */
package app.compat

import android.os.OutcomeReceiver

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: CancellableContinuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        // compareAndSet succeeds only while the flag is false, so a second outcome does not resume
        // the continuation again.
        if (compareAndSet(false, true)) {
            continuation.resume(result)
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWithException(error)
        }
    }

    override fun toString(): String =
        "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
