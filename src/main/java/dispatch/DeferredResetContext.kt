/*
 * Wraps a coroutine context so that each derived context is checked for a DeferredDispatcher being
 * replaced, which switches that dispatcher off Unconfined.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class DeferredResetContext(delegate: CoroutineContext) : ForwardingContext(delegate) {
    @OptIn(ExperimentalStdlibApi::class)
    override fun wrapContext(context: ForwardingContext, context1: CoroutineContext): DeferredResetContext {
        val dispatcher = context[CoroutineDispatcher.Key]
        val dispatcher1 = context1[CoroutineDispatcher.Key]
        // Leaving the deferred dispatcher's context ends its deferred phase.
        if (dispatcher is DeferredDispatcher && dispatcher != dispatcher1) {
            // This is a plain volatile write, and nothing in this code sets d back to 1.
            dispatcher.d = 0
        }
        return DeferredResetContext(context1)
    }
}
