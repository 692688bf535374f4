package aigccore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import kotlin.coroutines.Continuation

/**
 * Runs once the AI core is up: brings the user's credits from the local store, then sends the
 * credit changes still waiting for the server, on the IO dispatcher.
 */
class AigcStartJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AigcUserAssetsSync.syncCreditsFromCloud()
        withContext(Dispatchers.IO) {
            AigcUserAssetsSync.uploadPendingUpdates()
        }
    }
}
