/*
 * Shows the language list inside the given padding, with a confirm dialog over it. The view
 * model's loadingState flow controls whether the dialog is visible. The list's onShowDialog
 * callback sets that flag to true, and the dialog's confirm and cancel callbacks set it back to
 * false.
 */
package app.language

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class LanguageDialogContent(
    private val viewModel: LanguageViewModel,
    private val languageList: ArrayList<LanguageItem>,
    private val currentLanguage: LanguageItem,
    private val onReset: () -> Unit,
    private val onSelect: (LanguageItem?) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        val viewModel = viewModel
        // Keyed on viewModel, so the lambda stays the same object across recompositions and is
        // rebuilt only when the view model changes.
        val onShowDialog = remember(viewModel) {
            { viewModel.loadingState.value = true }
        }
        languageListContent(
            Modifier.padding(padding),
            viewModel,
            languageList,
            currentLanguage,
            onReset,
            onSelect,
            onShowDialog,
        )
        val visible = viewModel.loadingState.collectAsStateWithLifecycle().value
        // The confirm callback ignores the text it receives and only hides the dialog.
        val onConfirm = remember(viewModel) {
            { _: String -> viewModel.loadingState.value = false }
        }
        val onCancel = remember(viewModel) {
            { viewModel.loadingState.value = false }
        }
        ConfirmDialog(
            visible = visible,
            onClickConfirm = onConfirm,
            onClickCancel = onCancel,
        )
    }
}
