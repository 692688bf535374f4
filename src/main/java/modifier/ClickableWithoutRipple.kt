package modifier

import androidx.compose.ui.Modifier
import app.ui.modifier.noRippleClickable

/** Clickable without a press indication ([noRippleClickable]). */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick = onClick)
