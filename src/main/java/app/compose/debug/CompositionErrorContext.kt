/*
 * Registers a composition as a coroutine-context element under its own key, and answers error
 * handling and frame requests by delegating to that composition's k0().
 */
package app.compose.debug

import androidx.compose.runtime.l2_2
import androidx.compose.runtime.o_2
import kotlin.coroutines.CoroutineContext
import tooling.StackTraceProvider

/**
 * 组合错误上下文
 */
class CompositionErrorContext(val composition: o_2) :
    CoroutineContext.Element, ErrorHandler, StackTraceProvider {
    /**
     * The companion is also the context key, so context[CompositionErrorContext] returns this
     * element.
     */
    companion object Key : CoroutineContext.Key<CompositionErrorContext> {
        override fun toString(): String = "CompositionErrorContext"
    }

    override val key: CoroutineContext.Key<CompositionErrorContext>
        get() = Key

    override fun handleError(owner: Any?, error: Throwable): Boolean =
        l2_2.g(error) { composition.k0() }

    override fun getFrames(groupOffset: Int?): List<StackTraceFrameInfo> {
        return composition.k0()
    }
}
