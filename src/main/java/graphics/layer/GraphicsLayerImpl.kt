/*
 * Defines the render layer operations GraphicsLayer drives: transform, alpha, shadow, blend and
 * effect properties, positioning, outline and clip, recording and release. isSupported is true
 * unless an implementation overrides it. A nested draw block that fills a rect with
 * ColorValue.Default is exposed as a shared instance through DefaultDrawBlockHolder.
 */
package graphics.layer

import android.graphics.Matrix
import android.graphics.Outline
import app.draw.DrawScope
import app.graphics.ColorValue
import app.graphics.ComposeColorFilter
import app.graphics.RenderEffectCompat
import app.media4.Density
import app.media4.LayoutDirection
import kotlin.jvm.internal.Lambda

interface GraphicsLayerImpl {
    val isSupported get() = true

    fun setTopLeft(position: Long)

    fun setSize(size: Long)

    fun getScaleX(): Float

    fun setScaleX(scaleX: Float)

    fun getScaleY(): Float

    fun setScaleY(scaleY: Float)

    fun getAlpha(): Float

    fun setAlphaFloat(alpha: Float)

    fun getTranslationX(): Float

    fun setTranslationX(translationX: Float)

    fun getTranslationY(): Float

    fun setTranslationY(translationY: Float)

    fun getShadowElevation(): Float

    fun setShadowElevation(elevation: Float)

    fun getRotationX(): Float

    fun setRotationX(rotationX: Float)

    fun getRotationY(): Float

    fun setRotationY(rotationY: Float)

    fun getRotationZ(): Float

    fun setRotationZ(rotationZ: Float)

    fun getCameraDistance(): Float

    fun setCameraDistance(cameraDistance: Float)

    fun setClip(clip: Boolean)

    fun getRenderEffect(): RenderEffectCompat

    fun setRenderEffect(renderEffect: RenderEffectCompat)

    fun getAmbientShadowColor(): Int

    fun getLayerSize(): Long

    /**
     * GraphicsLayer.start passes left and top as the two int halves of lastPosition, and passes
     * its size argument unchanged.
     */
    fun setPosition(left: Int, top: Int, size: Long)

    fun getBlendMode(): Int

    fun setBlendMode(blendMode: Int)

    fun getPivotOffset(): Long

    fun setPivotOffset(pivotOffset: Long)

    fun getMatrix(): Matrix

    fun setColorFilter(colorFilter: ComposeColorFilter?)

    /**
     * GraphicsLayer passes the rounded width in the upper 32 bits and the height in the lower 32
     * as ints, or null with 0 to drop the outline.
     */
    fun setOutline(outline: Outline?, size: Long)

    /**
     * Receives the owning layer and its callback, which runs the layer's drawBlock through
     * drawWithCallback.
     */
    fun startDrawing(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: GraphicsLayer,
        drawBlock: LayerDrawCallback
    )

    fun release()

    class DefaultDrawBlock(arity: Int) : Lambda<Unit>(arity), (DrawScope) -> Unit {
        override fun invoke(scope: DrawScope) {
            with(scope) {
                drawRect(color = ColorValue.Default)
            }
        }

        companion object {
            @JvmField
            val instance: DefaultDrawBlock = DefaultDrawBlock(1)
        }
    }

    companion object {
        val DefaultDrawBlockHolder: (DrawScope) -> Unit =
            DefaultDrawBlock.instance
    }
}
