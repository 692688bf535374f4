/*
 * Sends every system back press on the purchase screen to the activity's exit handling, passing
 * null.
 */
package app.purchase.screens

import androidx.activity.OnBackPressedCallback
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity

class PurchaseBackCallback(
    private val activity: PurchaseActivity
) : OnBackPressedCallback(enabled = true) {
    override fun handleOnBackPressed() {
        activity.handleExitRequest(null)
    }
}
