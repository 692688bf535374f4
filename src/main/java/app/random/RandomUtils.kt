/*
 * Builds the empty-range message that RandomBase throws, samples an IntRange through RandomBase,
 * and runs a coroutine block at once, turning its outcome into the coroutine's completion or
 * COROUTINE_SUSPENDED.
 */
package app.random

import app.coroutines.continuation.BaseContinuation
import app.coroutines.job.FailedState
import app.coroutines.job.JobStates
import app.coroutines.scope.ScopedTask
import app.layout.ContinuationUtils
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

fun rangeErrorMessage(from: Number, until: Number) = "Random range is empty: [$from, $until)."

fun RandomBase.randomIn(range: IntRange): Int {
    val fromInclusive = range.first
    require(range.isNotEmpty()) { "Cannot get random in empty range: $range" }
    val toExclusive = range.last
    return when {
        // While last is below Int.MAX_VALUE, last + 1 cannot overflow, so 1..6 becomes nextInt(1,
        // 7).
        toExclusive < Int.MAX_VALUE -> this.nextInt(fromInclusive, toExclusive + 1)
        // If last is MAX_VALUE, the range shifts down by one, so 5..MAX_VALUE samples nextInt(4,
        // MAX_VALUE) and adds 1; the full Int range falls through to nextRawInt.
        fromInclusive > Int.MIN_VALUE -> this.nextInt(fromInclusive - 1, toExclusive) + 1
        else -> this.nextRawInt()
    }
}

fun runCoroutine(
    coroutine: ScopedTask, isStandardStart: Boolean, receiver: ScopedTask,
    block: Function2<ScopedTask, ScopedTask, Any?>
): Any? {
    val result = try {
        if (block is BaseContinuation) {
            block.invoke(receiver, coroutine)
        } else {
            ContinuationUtils.wrapAndInvoke(block, receiver, coroutine)
        }
    } catch (e: DispatchException) {
        // The coroutine is completed as failed with the exception's b before b is rethrown.
        coroutine.complete(FailedState(e.b, false))
        throw e.b
    } catch (e: Throwable) {
        // Other throwables become a FailedState result instead of propagating.
        FailedState(e, false)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
        val update = coroutine.completeOnce(result)
        // Waiting on children is reported to the caller as suspended.
        if (update === JobStates.WAITING_FOR_CHILDREN) COROUTINE_SUSPENDED else {
            coroutine.onUndispatchedCompletion()
            if (update is FailedState) {
                val cause = update.cause
                // Only a non-standard start whose timeout names this coroutine yields the block's
                // own result or failure instead of the timeout.
                if (!isStandardStart && cause is TimeoutCancellationException && cause.b === coroutine)
                    (if (result is FailedState) throw result.cause else result)
                else
                    throw cause
            } else JobStates.unbox(update)
        }
    }
}
