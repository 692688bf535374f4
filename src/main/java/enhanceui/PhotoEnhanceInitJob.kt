/*
 * Coroutine body, in the shape of a suspend function of a scope, that starts the free-times
 * observation for one photo enhance view model.
 */
package enhanceui

import app.enhance2.PhotoEnhanceViewModel
import app.enhance2.observeFreeTimesLeft
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs for the life of the photo enhance view model: keeps its free-times count in step with the
 * user's assets.
 */
class PhotoEnhanceInitJob(
    private val viewModel: PhotoEnhanceViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until observeFreeTimesLeft returns, so the observation lasts as long as the
        // coroutine that launched this body.
        observeFreeTimesLeft(viewModel)
    }
}
