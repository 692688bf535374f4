package app.splash

import kotlinx.coroutines.CompletionHandler

/**
 * Passed to invokeOnCancellation. It ignores the cause, whether null or not.
 */
class IgnoreErrorHandler : CompletionHandler {
    // Cancellation needs no cleanup
    override fun invoke(cause: Throwable?) {
    }
}
