/*
 * Renders the welfare sheet body as a composable lambda over ModalSheetScope. At each composition
 * it reads the current UI state and show-from source, then passes them with the actions, the tab
 * and a dismiss handler to WelfareScreens.WelfareContent.
 */
package welfare.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.format.ContentTab
import app.layout.ModalSheetScope
import app.ui.handlers.SheetActionHandler
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import selnevia.instagram.video.downloader.photo.welfare.state.WelfareUIState

class WelfareSheetContent(
    private val actions: WelfareDialogViewModel,
    private val sheetState: ContentTab,
    private val uiState: MutableState<WelfareUIState>,
    private val showFrom: MutableState<ShowFrom>,
) : @Composable ModalSheetScope.() -> Unit {

    @Composable
    override fun invoke(sheetScope: ModalSheetScope) {
        val uiStateValue = uiState.value
        // remember keeps one dismiss handler across recompositions rather than creating a new one
        // on each pass.
        val onDismiss: () -> Unit = remember { SheetActionHandler(2) }
        WelfareScreens.WelfareContent(
            actions = actions,
            uiState = uiStateValue,
            sheetState = sheetState,
            onDismiss = onDismiss,
            fromSource = showFrom.value.from,
        )
    }
}
