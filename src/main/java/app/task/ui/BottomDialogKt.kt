/*
 * Shows a modal bottom sheet that opens fully expanded, with a transparent container, a dimmed
 * scrim and no drag handle, and draws its own rounded-top panel pinned to the bottom. A full-size
 * outer box can close the sheet on tap, while the inner panel swallows taps so touches on the
 * content stay inside. The content lambda gets the coroutine scope, the sheet state and a dismiss
 * action that animates the sheet away before onClose runs. BottomDialogDefaults fills in the
 * theme's dialog background.
 */
package app.task.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.modifier.noRippleClickable
import app.ui.theme.LocalDownloaderColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomDialog(
    cancelable: Boolean,
    background: Color,
    content: @Composable BoxScope.(CoroutineScope, SheetState, () -> Unit) -> Unit,
    onClose: () -> Unit,
    showClose: Boolean,
    fullScreen: Boolean
) {
    // When cancelable is false nothing is composed, so this flag decides whether the sheet appears
    // at all.
    if (!cancelable) return
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state means the sheet has no half-height stop and goes
    // straight to expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet is hidden with its animation first; onClose runs from invokeOnCompletion, which
    // also fires if the coroutine is cancelled.
    val dismissAction: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion { onClose() }
    }
    // Scrim taps and back gestures call onClose directly, without the hide animation that
    // dismissAction plays; back press dismisses only when fullScreen is true.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        dragHandle = {},
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = fullScreen)
    ) {
        // With showClose false the click is disabled, so taps on the empty area around the panel
        // do nothing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(onClick = { dismissAction() }, enabled = showClose)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    // Consumes clicks so they don't reach the outer dismiss area
                    .noRippleClickable(onClick = {})
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(background)
                    .align(Alignment.BottomCenter)
            ) {
                // Content shares this scope and sheet state, so it can hide the sheet itself or
                // call dismissAction.
                content(scope, sheetState, dismissAction)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomDialogDefaults(
    cancelable: Boolean,
    content: @Composable BoxScope.(CoroutineScope, SheetState, () -> Unit) -> Unit,
    onClose: () -> Unit,
    showClose: Boolean = false,
    fullScreen: Boolean = true
) {
    BottomDialog(
        cancelable,
        LocalDownloaderColorScheme.current.dialogBackground,
        content,
        onClose,
        showClose,
        fullScreen
    )
}
