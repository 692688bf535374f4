/*
 * Hands an FCM message to the FCM dialog after a 500 ms delay: the bundle goes to the entry view
 * model, and the fields go to the activity's UI state as one map.
 */
package app.main

import android.os.Bundle
import selnevia.instagram.video.downloader.photo.main.MainEntryViewModel
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.delay

suspend fun handleFcmAction(
    fcmName: String,
    fcmTitle: String,
    fcmBody: String,
    fcmImageUrl: String,
    fcmButtonType: String,
    fcmDataUrl: String,
    startAction: MainEntryViewModel,
    bundle: Bundle,
    activity: MainActivity,
) {
    delay(500)

    val payload = mapOf(
        "name" to fcmName,
        "title" to fcmTitle,
        "body" to fcmBody,
        "imageUrl" to fcmImageUrl,
        "buttonType" to fcmButtonType,
        "dataUrl" to fcmDataUrl,
    )
    startAction.pendingBundle = bundle
    activity.viewModel.uiState.value = payload
    // Raised last, after the payload is stored.
    MainUiState.showFcmDialog.value = true
}
