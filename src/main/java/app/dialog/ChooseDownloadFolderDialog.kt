/*
 * Hosts a Compose screen in a centered binding dialog. onBindingReady puts DownloadPathContent
 * into the binding's ComposeView, with cancel wired to dismissSafely and confirm wired to
 * onConfirm. onConfirm logs the choice, then writes the type to MediaPathResolver, to preferences
 * and to the view model before calling back and closing.
 */
package app.dialog

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.core.PrefsHelper2
import app.dialogs.BindingCenterDialog
import app.download.EventAgent
import app.storage4.MediaPathResolver
import app.ui.binding.ComposeLayoutBinding
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

/**
 * The settings' "change how files are organized" dialog: [DownloadPathContent] over the screen's
 * [viewModel]. Confirm saves the chosen type as the download path type (as the start reads it
 * back), hands it to [onTypeChosen] and closes; cancel only closes.
 */
class ChooseDownloadFolderDialog(
    private val viewModel: SettingsViewModel,
    private val onTypeChosen: (String) -> Unit,
) : BindingCenterDialog<ComposeLayoutBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComposeLayoutBinding =
        ComposeLayoutBinding.inflate(inflater)

    override fun onBindingReady() {
        binding.composeView.setContent {
            DownloadPathContent(viewModel, { dismissSafely() }, { type -> onConfirm(type) })
        }
    }

    private fun onConfirm(type: String) {
        // The event carries each folder's path, or an empty string when the view model holds
        // Uri.EMPTY for that folder.
        EventAgent.logEvent(
            "download_type_save",
            bundleOf(
                "type" to type,
                "custom_path" to viewModel.customDownloadUri.value.takeIf { it != Uri.EMPTY }?.path.orEmpty(),
                "sdcard_path" to viewModel.downloadFolderUri.value.takeIf { it != Uri.EMPTY }?.path.orEmpty()
            )
        )
        // Both the in-memory path type and the stored "download_path_type" preference are written,
        // so the running process and the saved value agree.
        MediaPathResolver.pathType = type
        PrefsHelper2.putString2(requireContext(), "download_path_type", type)
        // The screen re-reads its folder hint from the view model's type.
        viewModel.selectedType = type
        onTypeChosen(type)
        dismissSafely()
    }
}
