/*
 * After a one-second delay, shows the loading dialog with the preparing text; cancelling the
 * coroutine during the delay skips the dialog.
 */
package aigc.create

import app.core.MainThreadPoster
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PreparingDelayLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        MainThreadPoster.showLoadingDialog(R.string.preparing)
    }
}
