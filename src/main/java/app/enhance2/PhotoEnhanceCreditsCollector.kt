/*
 * Coroutine body that collects the view model's eventFlow, opening credits purchase for each event
 * until the flow ends or the scope is cancelled.
 */
package app.enhance2

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import kotlinx.coroutines.CoroutineScope

class PhotoEnhanceCreditsCollector(
        private val activity: PhotoEnhanceActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getViewModel().eventFlow.collect(CreditsEventEmitter(activity))
    }
}
