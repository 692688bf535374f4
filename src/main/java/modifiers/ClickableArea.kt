package modifiers

import androidx.compose.ui.Modifier
import app.ui.modifier.noRippleClickable

/** Makes the whole area clickable, without a press indication ([noRippleClickable]). */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = noRippleClickable(onClick = onClick)
