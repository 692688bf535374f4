/*
 * Saves the view model's custom download Uri as a string under custom_download_path in the private
 * common_sp preferences.
 */
package app.ui.handlers

import android.content.Context
import android.net.Uri
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

class SaveCustomFolderCoroutine(
    private val viewModel: SettingsViewModel,
    private val context: Context
) {
    fun saveCustomFolder() {
        val value = viewModel.customDownloadUri
        // Uri.EMPTY means no folder is chosen, and then the stored path is left unchanged; apply
        // writes in the background.
        if (value.value != Uri.EMPTY) {
            val customFolderUri = (value.value as Uri).toString()
            context
                .getSharedPreferences("common_sp", Context.MODE_PRIVATE)
                .edit()
                .putString("custom_download_path", customFolderUri)
                .apply()
        }
    }
}
