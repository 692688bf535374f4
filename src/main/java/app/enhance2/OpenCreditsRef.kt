/*
 * Opens the credits purchase screen from the video enhance activity with the source tag
 * "ai_enhance"; the integer argument is ignored.
 */
package app.enhance2

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity

class OpenCreditsRef(
    private val receiver: VideoEnhanceActivity
) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        CreditsPurchaseActivity.Launcher.start(receiver, "ai_enhance")
    }
}
