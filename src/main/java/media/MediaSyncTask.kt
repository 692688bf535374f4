/*
 * A suspend start-up task that installs the download-state listener.
 */
package media

import app.init2.DownloadingStateListener
import app.state4.AdStateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Start task: keeps the startup hold in step with the download state, so the held start work waits
 * while a download runs and goes on when it stops, succeeds or fails.
 */
class MediaSyncTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assignment replaces any listener set before, so whichever task runs last owns
        // AdStateHolder's listener.
        AdStateHolder.stateListener = DownloadingStateListener()
    }
}
