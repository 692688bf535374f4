package aigc.create

import aigc.picker.ui.AigcMediaPickerInput
import aigc.picker.ui.AigcPickerMode
import androidx.compose.runtime.Composable

/**
 * The create page: the create screen of [viewModel]; replacing the image opens the picker through
 * [onMoreClick] (its answer goes back to the view model).
 */
@Composable
fun CreatePageContent(
    viewModel: AigcCreateViewModel,
    createFrom: String,
    moreScopeName: String?,
    onBack: () -> Unit,
    onMoreClick: (AigcMediaPickerInput) -> Unit,
) {
    AigcCreateScreen(
        viewModel = viewModel,
        onBackClick = onBack,
        onReplaceImageClick = {
            onMoreClick(AigcMediaPickerInput("create_change", viewModel.createType.eventLogType, AigcPickerMode.Replace))
        },
        onPromptClick = null,
    )
}
