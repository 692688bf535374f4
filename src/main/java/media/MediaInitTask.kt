/*
 * A suspend callable for the start-up sequence that delegates to initDownloadHelper.
 */
package media

import app.init2.initDownloadHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Start task: counts the downloads that succeed from now on (it collects the download updates for
 * as long as the app scope lives).
 */
class MediaInitTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        initDownloadHelper()
    }
}
