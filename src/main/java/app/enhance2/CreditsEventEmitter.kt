/*
 * Flow collector that, for each emitted Unit, opens the credits purchase screen from the photo
 * enhance activity with the tag "ai_enhance".
 */
package app.enhance2

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity
import kotlinx.coroutines.flow.FlowCollector

class CreditsEventEmitter(private val activity: PhotoEnhanceActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        CreditsPurchaseActivity.start(activity, "ai_enhance")
    }
}
