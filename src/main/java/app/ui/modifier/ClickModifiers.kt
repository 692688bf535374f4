/*
 * Gives several names to click modifiers that all route to appClickable, and adds a fading-edge
 * effect.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer

/** The app's debounced click ([appClickable]). */
fun Modifier.safeClickable(showIndication: Boolean = true, onClick: () -> Unit): Modifier =
    appClickable(showIndication, onClick)

/** The app's debounced click ([appClickable]); [ripple] false drops the press indication. */
fun Modifier.throttleClickable(ripple: Boolean = true, onClick: () -> Unit): Modifier =
    appClickable(ripple, onClick)

/** A list row click: the app's debounced click with the press indication. */
fun Modifier.itemClickable(onClick: () -> Unit): Modifier = appClickable(true, onClick)

/** Fades the content out under [brush]: where the brush is transparent the content disappears. */
fun Modifier.fadingEdge(brush: Brush): Modifier = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        // The content is drawn first so the DstIn rectangle has a destination. The Offscreen layer
        // keeps the blend from reaching pixels drawn under this node.
        drawContent()
        // DstIn keeps the content only where the brush is opaque, scaled by its alpha. A vertical
        // gradient from transparent to black fades out the top.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
