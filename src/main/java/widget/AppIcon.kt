/*
 * Wraps the Material Icon with tint Unspecified, so the painter keeps its own colours instead of
 * taking the local content colour.
 */
package widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** An icon drawn in its own colors, with no content description. */
@Composable
fun AppIcon(modifier: Modifier = Modifier, painter: Painter) {
    Icon(painter = painter, contentDescription = null, modifier = modifier, tint = Color.Unspecified)
}
