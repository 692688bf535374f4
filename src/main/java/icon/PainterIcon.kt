/*
 * A pass-through to Image. With colorFilter null the painter keeps its own colours, and with
 * contentDescription null the image is left out of accessibility.
 */
package icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

/** An icon drawn from a painter, tinted by the colour filter when one is given. */
@Composable
fun PainterIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
) {
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, colorFilter = colorFilter)
}
