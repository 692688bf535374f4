/*
 * Shows the expired-offer popup as a full-width Material 3 dialog while MainUiState.reviewState
 * reports it visible with a product. Whenever that state turns invisible or loses its product, the
 * screen asks AdFreeExpiredViewModel to dismiss. Then it draws nothing.
 */
package app.purchase.ui

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.MainUiState

/**
 * Compose Screen - Expired prompt popup
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpiredDialogScreen() {
    // Get current Screen's ViewModel
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: AdFreeExpiredViewModel = viewModel(viewModelStoreOwner = viewModelStoreOwner)

    // Monitor product status
    val productState = MainUiState.reviewState.collectAsStateWithLifecycle()

    // If there is no subscription information, close popup
    if (!productState.value.visible || productState.value.product == null) {
        // This runs during composition and returns before the dialog is built, so it runs again on
        // each recomposition while the state stays empty.
        viewModel.dismissDialog()
        return
    }

    val context = LocalContext.current
    // Back press and outside taps cannot close the popup. Without the platform default width, the
    // content sets its own size.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    )
    // Keyed on viewModel, so recompositions reuse one dismiss lambda until the ViewModel instance
    // changes.
    val onDismissRequest: () -> Unit = remember(viewModel) { { ControllerDismissAction(viewModel).invoke() } }
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties,
    ) {
        UserFlipperSheetHost(viewModel, context, productState)
    }
}
