/*
 * Draws the painter with Image's defaults: Fit scaling, centred. Its size comes from the modifier
 * when that sets one, else from the painter.
 */
package icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** A decorative icon: the painter at its own size, with no content description. */
@Composable
fun ImageIcon(modifier: Modifier, painter: Painter) {
    Image(painter = painter, contentDescription = null, modifier = modifier)
}
