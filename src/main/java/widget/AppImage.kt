/*
 * A thin wrapper over the Compose Image that always passes a null content description, so
 * accessibility services skip it.
 */
package widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** A decorative image, with no content description. */
@Composable
fun AppImage(modifier: Modifier = Modifier, painter: Painter) {
    Image(painter = painter, contentDescription = null, modifier = modifier)
}
