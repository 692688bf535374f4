/*
 * A suspend function object that the AI core runs at start-up; invoking it hands the given
 * coroutine scope to initSync.
 */
package aigccore

import app.aigc.cache.initSync
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs once the AI core is up: the start's user-assets sync ([initSync]), which brings the user's
 * credits from the local store, then fetches the free times from the server.
 */
class AigcStartJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Finishes when initSync finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = initSync(scope)
}
