/*
 * Coroutine body, in the shape of a suspend function of a scope, that runs the photo enhance
 * page's start check.
 */
package enhanceui

import kotlinx.coroutines.CoroutineScope
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import kotlin.coroutines.Continuation

/**
 * Runs once the photo enhance page shows its photo: checks how the enhance can start and offers
 * the choices (watch an ad, spend credits, subscribe).
 */
class PhotoEnhanceUiCollector(
    private val activity: PhotoEnhanceActivity,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine completes only when checkStart returns, so whatever the check waits for
        // keeps it open.
        activity.checkStart()
    }
}
