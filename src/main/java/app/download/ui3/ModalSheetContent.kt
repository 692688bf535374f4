package app.download.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.SheetCloseAction
import app.theme.LocalAppColorScheme
import app.floating2.MultiSelectViewModel
import q0.f_2

@Composable
internal fun ColumnScope.ModalSheetContent(
    viewModel: MultiSelectViewModel,
    context: Context,
) {
    val colorScheme = LocalAppColorScheme.current
    val modifier = g_2
        .f(Modifier, 0.0f, 500, 1)
        .background(
            colorScheme.backgroundColor,
            f_2.c(24f, 24f, 0f, 0f, 12),
        )

    // Remembered per viewModel, so recomposition reuses one close handler instead of allocating a
    // new one.
    val onCloseClick = remember(viewModel) {
        SheetCloseAction(viewModel, 2)
    }

    // The download handler is rebuilt only when viewModel or context changes.
    val onDownloadClick = remember(viewModel, context) {
        ModalSheetContentDownload(viewModel, context)
    }

    SelectionButton(
        modifier,
        viewModel,
        true,
        onCloseClick,
        onDownloadClick,
    )
}
