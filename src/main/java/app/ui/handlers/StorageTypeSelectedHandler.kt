/*
 * Applies the storage type chosen in settings, first resetting the saved tree path to "PHONE". For
 * "sd_card" and "custom" it acts only when the matching view model URI is not Uri.EMPTY: it takes
 * a persistable grant and saves the choice, then refreshes. Any other type only refreshes.
 */
package app.ui.handlers

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.storage4.StorageAccessHelper
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import kotlinx.coroutines.launch

/**
 * Handles the chosen storage type: "sd_card", "custom" or anything else.
 */
class StorageTypeSelectedHandler(
    private val activity: SettingActivity,
) : (String) -> Unit {
    override fun invoke(type: String) {
        StorageAccessHelper.saveChosenTreePath("PHONE")
        if (type == "sd_card") {
            val uri = activity.viewModel.downloadFolderUri.value
            if (uri != Uri.EMPTY) {
                // The value 3 combines the read (1) and write (2) URI grant flags, so access is
                // kept across restarts.
                activity.contentResolver.takePersistableUriPermission(uri!!, 3)
                StorageAccessHelper.saveChosenTreePath("sdcard")
                activity.getSharedPreferences("common_sp", 0).edit()
                    .putString("local_external_sd_writable_uri", uri.toString())
                    .apply()
                activity.refreshStorage()
            }
            // With an empty URI this returns without refreshing, and the saved path stays "PHONE".
            return
        }
        if (type == "custom") {
            val uri = activity.viewModel.customDownloadUri.value
            if (uri != Uri.EMPTY) {
                activity.contentResolver.takePersistableUriPermission(uri!!, 3)
                val vm = activity.viewModel
                // refreshStorage below runs right after the launch, without waiting for the save
                // to finish.
                vm.viewModelScope.launch { SaveCustomFolderCoroutine(vm, activity).saveCustomFolder() }
                activity.refreshStorage()
            }
            return
        }
        activity.refreshStorage()
    }
}
