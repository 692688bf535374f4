/*
 * Draws a painter as a square of the given size, 24 dp by default, with no content description,
 * and tints it with the theme's darkIconTint unless tint is false.
 */
package app.task.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalDownloaderColorScheme
import theme.toColorFilter

@Composable
fun PainterIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    size: Dp = 24.dp,
    tint: Boolean = true
) {
    val colorScheme = LocalDownloaderColorScheme.current
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(size),
        colorFilter = if (tint) {
            toColorFilter(colorScheme.darkIconTint)
        } else {
            // With no color filter the painter is drawn in its own colors.
            null
        }
    )
}
