package app.ui.modifier

import androidx.compose.ui.Modifier
import ui.compose.clickable

/** The app's debounced click, with or without the press indication. */
fun Modifier.appClickable(showIndication: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(hideIndication = !showIndication, onClick = onClick)
