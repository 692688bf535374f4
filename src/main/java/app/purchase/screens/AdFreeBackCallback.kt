/*
 * Sends every system back press on the ad-free screen to the activity's dismiss handling.
 */
package app.purchase.screens

import androidx.activity.OnBackPressedCallback
import selnevia.instagram.video.downloader.photo.purchase.ui.AdFreeActivity

class AdFreeBackCallback(
    private val activity: AdFreeActivity
) : OnBackPressedCallback(enabled = true) {
    override fun handleOnBackPressed() {
        activity.handleDismiss()
    }
}
