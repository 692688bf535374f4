package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.ui.modifier.appClickable

/** Clips the content to [shape]. */
fun Modifier.clipWithShape(shape: Shape): Modifier = clip(shape)

/** The app's debounced click without a press indication. */
fun Modifier.customClickable(onClick: () -> Unit): Modifier = appClickable(false, onClick)
