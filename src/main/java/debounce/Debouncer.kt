/*
 * Pairs a delay with an IO scope; its SupervisorJob keeps one failed child from cancelling the
 * others.
 */
package debounce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope for delayed work and the time it waits. */
class Debouncer(val delayMillis: Long) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
