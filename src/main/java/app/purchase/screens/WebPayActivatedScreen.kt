/*
 * Shows the membership card as a full-width dialog while the shared feed state asks for it and
 * carries entitlements. The dialog closes only when the view model resets that shared state, which
 * hides it on the next recomposition.
 */
package app.purchase.screens

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.MainUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebPayActivatedScreen() {
    val viewModel = viewModel<WebPayActivatedViewModel>()
    val showState by MainUiState.feedState.collectAsStateWithLifecycle()
    // When the dialog is hidden, every composition that reaches this branch writes a fresh default
    // state through resetState.
    if (!showState.show || showState.entitlements == null) {
        viewModel.resetState()
        return
    }
    // Back presses and taps outside are turned off, so the card's "view more" button is the
    // visible way to close it.
    BasicAlertDialog(
        onDismissRequest = { viewModel.resetState() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The bean is collected inside the dialog content, so it is only observed while the dialog
        // is shown.
        val bean by viewModel.webPayState.collectAsStateWithLifecycle()
        MembershipCard(
            modifier = Modifier,
            list = showState.entitlements.orEmpty(),
            onViewMore = { viewModel.resetState() },
            bean = bean,
        )
    }
}
