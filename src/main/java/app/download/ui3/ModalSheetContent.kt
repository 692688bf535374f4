/*
 * Renders the sheet body: the multi-select download screen capped at 500dp tall on the theme's
 * dialog color with rounded top corners, wired to close and download actions on the view model.
 */
package app.download.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.SheetCloseAction
import app.theme.LocalAppColorScheme
import app.floating2.MultiSelectViewModel

@Composable
internal fun ColumnScope.ModalSheetContent(
    viewModel: MultiSelectViewModel,
    context: Context,
) {
    val colorScheme = LocalAppColorScheme.current
    // The rounded background lives here because the sheet container is transparent.
    val modifier = Modifier
        .heightIn(max = 500.dp)
        .background(
            colorScheme.dialogBg,
            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        )

    val onCloseClick = remember(viewModel) {
        SheetCloseAction(viewModel, 2)
    }

    // Keyed on viewModel and context so the download handler always uses the current pair.
    val onDownloadClick = remember(viewModel, context) {
        { viewModel.download(context) }
    }

    DownloadComposables.MultiSelectDownloadScreen(
        modifier,
        viewModel,
        true,
        onCloseClick,
        onDownloadClick,
    )
}
