/*
 * Supplies a coroutine context element, registered under a caller-given key, that serves as the
 * exception handler for coroutines started with it.
 */
package app.imageloader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Uncaught exceptions are deliberately ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
