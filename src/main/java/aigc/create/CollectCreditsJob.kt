/*
 * Opens the credits purchase screen, tagged "ai_credits", each time the view model's
 * openCreditsPurchase flow emits; run stays suspended while collection continues.
 */
package aigc.create

import android.content.Context
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity

internal class CollectCreditsJob(
    private val viewModel: AigcCreateViewModel,
    private val context: Context
) {
    suspend fun run() {
        viewModel.openCreditsPurchase.collect {
            CreditsPurchaseActivity.start(context, "ai_credits")
        }
    }
}
