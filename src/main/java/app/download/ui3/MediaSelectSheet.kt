/*
 * Shows the multi-select download sheet while MainUiState says it is visible, and renders nothing
 * otherwise. Once open, it gets a MultiSelectViewModel built for the in-app overlay mode and shows
 * a fully expanded modal bottom sheet whose dismiss runs a SheetDismissAction. The content draws
 * its own rounded background over a transparent container.
 */
package app.download.ui3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.actions.SheetDismissAction
import app.floating2.MultiSelectViewModel
import app.floating2.MultiSelectViewModelFactory
import app.floating2.OverlayMode
import app.main.MainUiState
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowMediaSelectSheet() {
    val context = LocalContext.current
    val isOpen = MainUiState.mediaSelectSheetVisible.collectAsStateWithLifecycle()
        .value

    // Returning early removes the sheet from composition while hidden, so its state is created
    // anew each time it opens.
    if (!isOpen) {
        return
    }

    val skipPartiallyExpanded = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val factory = MultiSelectViewModelFactory(OverlayMode.IN_APP)
    val viewModel: MultiSelectViewModel = viewModel(factory = factory)

    val onDismiss = remember(viewModel) {
        SheetDismissAction(viewModel, 1)
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = skipPartiallyExpanded,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        ModalSheetContent(viewModel, context)
    }
}
