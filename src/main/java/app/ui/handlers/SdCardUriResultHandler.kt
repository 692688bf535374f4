/*
 * Receives the SD card picker's result and copies its URI into the view model, where
 * StorageTypeSelectedHandler reads it for the "sd_card" type.
 */
package app.ui.handlers

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/**
 * Stores the tree URI picked for the SD card.
 */
class SdCardUriResultHandler(
    private val activity: SettingActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        // Without a URI, the previously stored value is kept.
        if (data?.data != null) {
            activity.viewModel.downloadFolderUri.value = data.data!!
        }
    }
}
