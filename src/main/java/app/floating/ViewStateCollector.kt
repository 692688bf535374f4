/*
 * Wraps the controller's event collection as a suspend function of a scope, so it can be launched
 * like a coroutine body. Neither the scope nor the continuation argument is read.
 */
package app.floating

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the floating service starts once: the manager follows every window request of
 * FloatingDownloadManager.floatingEvents for as long as the view model's scope lives.
 */
class ViewStateCollector(
    private val manager: FloatingViewController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.collectFloatingEvents()
    }
}
