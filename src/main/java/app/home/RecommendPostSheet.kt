/*
 * Shows the recommend dialog inside the home's bottom sheet, tying its detail view to the sheet's
 * expansion.
 */
package app.home

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import app.main.MainUiState
import app.paywall.model.ShowWithCoverUrl
import app.recommend.RecommendDialog

/**
 * The home's bottom sheet of recommended posts. Its details show while the sheet is expanded;
 * closing it clears the recommend state, which hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecommendPostSheet(scaffoldState: BottomSheetScaffoldState) {
    // Dismissing writes a hidden state with an empty cover URL. showDetails is read again on each
    // recomposition, so the details follow the sheet as it expands or collapses.
    RecommendDialog(
        onDismissRequest = { MainUiState.recommendPostState.value = ShowWithCoverUrl(false, "") },
        showDetails = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded,
    )
}
