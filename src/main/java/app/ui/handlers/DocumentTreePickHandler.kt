/*
 * Checks a folder picked through the document tree picker and, if it is usable, stores it in the
 * settings view model. A result without an intent or a URI is ignored. A folder whose direct
 * children include ".thumbnails" is rejected with a toast. Otherwise the URI and a path derived
 * from its document id are stored, and the selected type is re-applied.
 */
package app.ui.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.documentfile.provider.DocumentFile
import app.storage4.MediaPathResolver
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

/**
 * Handles the folder picked through the document tree picker.
 */
class DocumentTreePickHandler(
    private val activity: SettingActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (data == null || data.data == null) return

        val dir = DocumentFile.fromTreeUri(activity, data.data!!)!!
        val documentArr = dir.listFiles()

        // A folder that contains ".thumbnails" can not be used
        var noThumbnails = true
        val arr = documentArr
        val length2 = arr.size
        var i = 0
        // Only direct children are scanned, and the loop stops at the first match.
        while (i < length2) {
            if (arr[i].name == ".thumbnails") {
                noThumbnails = false
                break
            }
            i = i + 1
        }

        if (!noThumbnails) {
            ToastHelper.showResText(R.string.custom_file_can_not_use)
            return
        }

        val relative = MediaPathResolver.getDocumentId(data.data!!.toString())
        activity.viewModel.customDownloadUri.value = data.data!!
        activity.viewModel.customFilePath.value = relative
        // This runs after both values are stored and re-applies the current selection type.
        activity.viewModel.applySelectType(activity.viewModel.selectedType)
    }
}
