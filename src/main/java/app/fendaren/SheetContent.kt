package app.fendaren

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.floating2.OverlayViewModel

// Content of the floating remind bottom sheet.
fun SheetContent(
    viewModel: OverlayViewModel,
    context: Context,
    showSheet: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    FloatingRemindDialog(
        showSheet.value,
        remember { { } },
        remember(viewModel, context) { OverlayPermissionAction(viewModel, context) },
        remember(viewModel) { DispatchLambda(viewModel, 0) }
    )
}
