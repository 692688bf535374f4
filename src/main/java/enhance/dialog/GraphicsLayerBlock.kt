/*
 * A graphics-layer block that copies one alpha state and one scale state into the layer, with both
 * axes scaled equally. Reading them here lets changes redraw the layer without recomposition.
 */
package enhance.dialog

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerBlock(val alphaState: State<Float>, val scaleState: State<Float>): (GraphicsLayerScope) -> Unit
{
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alphaState.value
        graphicsLayer.scaleX = scaleState.value
        graphicsLayer.scaleY = scaleState.value
    }
}
