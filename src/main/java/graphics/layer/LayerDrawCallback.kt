/*
 * Callback that GraphicsLayer hands to its impl when drawing starts. It runs the layer's
 * drawWithCallback, first clipping the canvas to clipPath when clipping is on but the outline
 * cannot clip.
 */
package graphics.layer

import app.canvas.DrawContextUtil
import app.draw.DrawScope
import app.graphics.ComposePath
import kotlin.jvm.internal.Lambda

class LayerDrawCallback(@JvmField val layer: GraphicsLayer) :
Lambda<Unit>(1), (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val clipPath: ComposePath? = layer.clipPath
        if (layer.hasNonClippableOutline && layer.clip && clipPath != null) {
            val drawContext = scope.drawContext
            val previousSize = drawContext.size
            drawContext.canvas.save()
            try {
                drawContext.transform.clipPath(clipPath)
                layer.drawWithCallback(scope)
            } finally {
                // Restores the canvas and the previous size even when drawing throws.
                DrawContextUtil.restore(drawContext, previousSize)
            }
        } else {
            layer.drawWithCallback(scope)
        }
    }
}
