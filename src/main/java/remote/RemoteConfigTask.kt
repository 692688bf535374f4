/*
 * A startup task that runs the remote-config fetch and suspends until it returns; the scope
 * argument is not used.
 */
package remote

import app.core.RemoteConfig
import kotlinx.coroutines.CoroutineScope

/** Start task: makes sure the remote values get fetched (unless a fetch already completed). */
class RemoteConfigTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RemoteConfig.fetch()
    }
}
