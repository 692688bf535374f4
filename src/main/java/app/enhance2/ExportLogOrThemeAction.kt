/*
 * Runs one of two unrelated actions from three untyped arguments, whose expected types depend on
 * kind. Kind 0 only formats a text message from the export result and the two paths. Any other
 * kind decides how a skin is offered: it is either applied in the dialog view model's scope or
 * opened in the theme preview. Arguments of the wrong type fail with ClassCastException.
 */
package app.enhance2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.media3.transformer.ExportResult
import selnevia.instagram.video.downloader.photo.themes.config.SkinApplyMode
import selnevia.instagram.video.downloader.photo.themes.ui.ThemePreviewActivity
import java.io.File
import kotlinx.coroutines.launch
import themedialog.ApplySkinTask
import themedialog.SkinDialogTask
import themedialog.SkinDialogViewModel
import app.themes.skin.SkinUiState

// Shared body of two actions, selected by kind: 0 builds the export log message, any other value handles the skin dialog.
class ExportLogOrThemeAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val onExportEnd = first as ExportResult
                val outputPath = second as String
                val resultPath = third as File
                return "Export onCompleted($onExportEnd.): $outputPath -> $resultPath"
            }
            else -> {
                val viewModel = first as SkinDialogViewModel
                val activity = second as Context
                @Suppress("UNCHECKED_CAST")
                val skinEntity = (third as MutableState<SkinUiState?>).value!!

                // A skin that isn't available is always previewed. An available one follows its
                // notifyType, so an available skin whose notifyType is APPLY is applied without a
                // preview.
                val mode = if (skinEntity.isAvailable) skinEntity.notifyType else SkinApplyMode.PREVIEW
                if (mode == SkinApplyMode.APPLY) {
                    viewModel.viewModelScope.launch(block = ApplySkinTask(skinEntity, null))
                } else {
                    ThemePreviewActivity.start(activity, "SkinAvailableDialog", skinEntity.themeId, skinEntity.themeType)
                    viewModel.viewModelScope.launch(block = SkinDialogTask(2, null))
                }
                return Unit
            }
        }
    }
}
