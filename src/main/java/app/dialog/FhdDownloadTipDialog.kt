/*
 * Shows a non-cancelable-by-outside-tap alert saying HD downloads are locked, with the given text
 * inserted as the package name. Visibility is driven entirely by the view model's searchQuery: any
 * non-empty value shows the dialog, and every dismissal path writes an empty string back. Two
 * timers can clear it: the inner dialog dismisses itself four seconds after it appears, and the
 * wrapper clears the text two seconds after it enters composition.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.main.MainViewModel
import kotlinx.coroutines.delay
import androidx.compose.ui.window.DialogProperties

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FHDDownloadTipDialogContent(
    visible: Boolean,
    panelText: String,
    onDismissRequest: () -> Unit,
) {
    if (visible) {
        // Outside taps never reach onDismissRequest, but a back press still does;
        // usePlatformDefaultWidth false lets the Column set the dialog's width.
        BasicAlertDialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
        ) {
            Column() {
                Text(
                    text = "Lock HD downloads",
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "Sorry, lock HD downloads, subscribe to $panelText package can unlock.",
                    textAlign = TextAlign.Justify,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }

        // Keyed on Unit inside the visible branch, so the timer starts each time visible turns
        // true and is cancelled if visible turns false before four seconds pass.
        LaunchedEffect(Unit) {
            delay(4000)
            onDismissRequest()
        }

    }
}

@Composable
fun FhdDownloadTipDialog(
    mainViewModel: MainViewModel
) {
    val tipContent by mainViewModel.searchQuery.collectAsStateWithLifecycle()
    // An empty string is the only hidden state, so clearing searchQuery is what closes the dialog.
    val visible = tipContent.isNotEmpty()
    FHDDownloadTipDialogContent(
        panelText  = tipContent,
        onDismissRequest  = {
            mainViewModel.searchQuery.value = ""
        },
        visible  = visible
    )
    // Clears the tip text after two seconds
    LaunchedEffect(Unit) {
        delay(2000)
        mainViewModel.searchQuery.value = ""
    }
}
