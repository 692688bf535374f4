/*
 * Wraps one of two deferred jobs in a Runnable, and the constructor used fixes which one. The
 * first constructor stores a Ca and two strings for Ca.e. The second stores an AtomicBoolean flag,
 * a future completer and a block whose result completes that future. Fields are typed loosely and
 * recast in run() according to kind.
 */
package app.callbacks2

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.inmobi.media.Ca
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

class AsyncResultRunner : Runnable {
    val kind: Int
    val target: Any
    val argument: Any
    val action: Serializable

    constructor(ca: Ca, first: String, second: String) {
        kind = 0
        target = ca
        argument = first
        action = second
    }

    constructor(completed: AtomicBoolean, completer: CallbackToFutureAdapter.Completer<Any?>, block: Function0<Any?>) {
        kind = 1
        target = completed
        argument = completer
        // The block is cast to Lambda, so a function object that is not a Lambda subclass fails
        // here with ClassCastException.
        action = block as Lambda<*>
    }

    override fun run() {
        when (kind) {
            0 -> Ca.e(target as Ca, argument as String, action as String)
            else -> {
                val completed = target as AtomicBoolean
                val consumer = argument as CallbackToFutureAdapter.Completer<Any?>
                val block = action as Function0<*>
                // If the flag is already set when run() executes, the block is skipped and the
                // completer is left untouched.
                if (!completed.get()) {
                    // Any Throwable from the block, errors included, completes the future
                    // exceptionally instead of leaving run().
                    try { consumer.set(block()) } catch (ex: Throwable) { consumer.setException(ex) }
                }
            }
        }
    }
}
