/*
 * Shows the festival retention dialog when the shared festival state asks for it, and wires the
 * confirm and cancel actions to FestivalDiscountViewModel.
 */
package app.purchase.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.MainUiState

@Composable
fun RetainScreen() {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so it is the same
    // object across recompositions.
    val festivalDiscountViewModel: FestivalDiscountViewModel = viewModel()
    val festivalState by MainUiState.festivalState.collectAsStateWithLifecycle()
    if (!festivalState.show) return
    // Without both the config and the package there is nothing to show yet
    if (festivalState.config == null || festivalState.packageBean == null) {
        festivalDiscountViewModel.showFestivalDiscount()
        return
    }
    val context = LocalContext.current
    // The null check above is what keeps these two assertions from throwing.
    val retainPackageBean = festivalState.packageBean!!
    val remoteConfig = festivalState.config!!
    // Reporting that the dialog was shown does nothing here, and cancelling calls
    // showFestivalDiscount on the view model.
    showRetainDialog(
        showDialog = true,
        onRetainShow = { _, _ -> },
        onClickConfirm = FestivalPurchaseAction(festivalDiscountViewModel, context),
        onClickCancel = { festivalDiscountViewModel.showFestivalDiscount() },
        remoteConfig = remoteConfig,
        retainPackageBean = retainPackageBean
    )
}
