/*
 * Wraps one GraphicsLayerImpl and keeps the inputs it needs for outlines and drawing. Outline
 * inputs are either a clip path or a round rect built from topLeft, size and cornerRadius.
 * setRoundRectOutline records them and marks the layer dirty, and updateOutline turns them into an
 * android Outline and clip flag on the impl, doing work only while isDirty is set. start stores
 * the draw block and asks the impl to record with drawCallback, which in turn runs
 * drawWithCallback. Layers count references in layerCount and link to a parent and child sets
 * through ancestors; release tears a layer down once it is a root with no references left.
 */
package graphics.layer

import android.graphics.Outline
import android.graphics.RectF
import app.collection.ScatterSets
import app.draw.CanvasHolder
import app.draw.DrawDensityDefault
import app.draw.DrawScope
import androidx.compose.ui.geometry.Rect
import app.graphics.ComposePath
import app.graphics.GraphicsResource
import app.graphics.OutlineResult
import app.graphics.Path
import app.media4.Density
import app.media4.LayoutDirection
import app.shape.RoundRectUtil
import app.size.SizeConverter

class GraphicsLayer(
    val layer: GraphicsLayerImpl,
) {

    var density: Density = DrawDensityDefault.instance
    var layoutDirection = LayoutDirection.Ltr
    var canvasHolder: CanvasHolder? = null
    var clip: Boolean = false
    var hasNonClippableOutline: Boolean = false

    var ownerPath: Path? = null
    var graphicsResource: GraphicsResource? = null
    var clipPath: ComposePath? = null
    var cachedOutline: OutlineResult? = null
    /**
     * Packed offset holding the raw float bits of x in the upper 32 bits and of y in the lower 32.
     */
    var topLeft = 0L
    // 9205357640488583168L is the packed "unspecified" size
    var size = 9205357640488583168L
    var cornerRadius: Float = 0f
    var outline: Outline? = null
    /**
     * Size last given to start, compared on each call to decide whether the impl must be
     * repositioned.
     */
    var measuredSize = 0L

    /**
     * Reference count that parents and children decrement before asking this layer to release.
     * release does nothing while it is above zero.
     */
    var layerCount = 0
    val ancestors = LayerParentState()

    /**
     * Starts true so the first updateOutline call builds an outline.
     */
    var isDirty: Boolean = true
    val drawCallback = LayerDrawCallback(this)
    /**
     * Only a root layer can tear itself down in release.
     */
    var isRoot = false
    var bounds: RectF? = null
    var drawBlock: (DrawScope) -> Unit = DefaultLayerDrawBlock.instance

    var lastPosition = 0L
    var defaultSize = 9205357640488583168L

    init {
        layer.setClip(false)
    }

    /**
     * Rebuilds the outline and clip flag on the impl from the current inputs, then clears isDirty
     * whether or not anything was rebuilt. Callers must therefore set isDirty first to force work.
     */
    fun updateOutline() {
        if (isDirty) {
            var outline: Outline? = null
            // An outline is needed only to clip or to cast a shadow. Otherwise the impl gets no
            // outline and no clip.
            if (clip || layer.getShadowElevation() > 0f) {
                val path = clipPath
                if (path != null) {
                    // The bounds RectF is created once and reused, and computeBounds fills it with
                    // the path's bounds.
                    val bounds = bounds ?: RectF().also { bounds = it }
                    if (path is Path) {
                        path.nativePath.computeBounds(bounds, false)
                    } else {
                        throw UnsupportedOperationException(
                            "Unable to obtain android.graphics.Path"
                        )
                    }
                    val pathOutline: Outline?
                    if (android.os.Build.VERSION.SDK_INT <= 28 && !path.isConvex) {
                        this.outline?.setEmpty()
                        hasNonClippableOutline = true
                        pathOutline = null
                    } else {
                        pathOutline = this.outline ?: Outline().also { this.outline = it }

                        if (android.os.Build.VERSION.SDK_INT >= 30) {
                            ProductMgr.setPathOutline(pathOutline, path)
                        } else {
                            if (path is Path) {
                                pathOutline.setConvexPath(path.nativePath)
                            } else {
                                throw UnsupportedOperationException(
                                    "Unable to obtain android.graphics.Path"
                                )
                            }
                        }
                        // An outline that reports it cannot clip also sends clipping to the canvas
                        // path.
                        hasNonClippableOutline = !pathOutline.canClip()
                    }
                    clipPath = path
                    if (pathOutline != null) {
                        pathOutline.setAlpha(layer.getAlpha())
                        outline = pathOutline
                    }
                    // The rounded bounds width goes in the upper 32 bits and the height in the
                    // lower 32, as plain ints. Bounds of 120.4 by 80.6 give 120 and 81.
                    val width = Math.round(bounds.width())
                    layer.setOutline(
                        outline,
                        (width.toLong() shl 32) or (Math.round(bounds.height()).toLong() and 0xffffffffL)
                    )
                    // When clipping is requested but the outline cannot clip, the impl's own clip
                    // stays off and LayerDrawCallback applies clipPath to the canvas.
                    if (
                        hasNonClippableOutline &&
                        clip
                    ) {
                        layer.setClip(false)
                    } else {
                        layer.setClip(clip)
                    }
                } else {
                    layer.setClip(clip)
                    val roundRectOutline = this.outline ?: Outline().also { this.outline = it }
                    // The measured size is used unless an explicit size other than the unspecified
                    // value has been set.
                    var size = SizeConverter.toSize(measuredSize)
                    val topLeftValue = this.topLeft
                    val fixedSize = this.size
                    if (fixedSize != 9205357640488583168L) size = fixedSize
                    // Edges come from the float halves of topLeft and size and are rounded.
                    // topLeft (10.4, 20) with size (100, 50) gives left 10, top 20, right 110 and
                    // bottom 70.
                    val left = Math.round(Float.fromBits((topLeftValue shr 32).toInt()))
                    val top =
                        Math.round(Float.fromBits((topLeftValue and 0xffffffffL).toInt()))
                    val right =
                        Math.round(Float.fromBits((size shr 32).toInt()) + Float.fromBits(
                            (topLeftValue shr 32).toInt()
                        ))
                    val bottom =
                        Math.round(Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(
                            (topLeftValue and 0xffffffffL).toInt()
                        ))
                    roundRectOutline.setRoundRect(left, top, right, bottom, cornerRadius)
                    roundRectOutline.setAlpha(layer.getAlpha())
                    // Unlike topLeft and size, the packed size given to setOutline holds rounded
                    // ints, so 100.5 by 50f becomes 101 and 50.
                    val width = Math.round(Float.fromBits((size shr 32).toInt()))
                    layer.setOutline(
                        roundRectOutline,
                        (width.toLong() shl 32) or
                            (Math.round(Float.fromBits((size and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
                    )
                }
            } else {
                layer.setClip(false)
                layer.setOutline(null, 0L)
            }
        }
        isDirty = false
    }

    /**
     * Prepares the layer for one recording pass and hands it to the impl. The block becomes
     * drawBlock and runs later through drawCallback.
     */
    fun start(
        density: Density,
        layoutDirection: LayoutDirection,
        size: Long,
        block: (DrawScope) -> Unit
    ) {
        // Only a changed size repositions the impl at lastPosition. With no explicit outline size,
        // the outline follows the measured size, so it is marked dirty and rebuilt at once.
        if (measuredSize != size) {
            this.measuredSize = size
            val topLeftValue = lastPosition
            layer.setPosition(
                (topLeftValue shr 32).toInt(),
                (topLeftValue and 0xffffffffL).toInt(),
                size
            )
            if (this.size == 9205357640488583168L) {

                isDirty = true
                updateOutline()
            }
        }
        this.density = density
        this.layoutDirection = layoutDirection
        this.drawBlock = block
        layer.startDrawing(
            density,
            layoutDirection,
            this,
            drawCallback
        )
    }

    /**
     * Tears down only a root layer whose layerCount is zero; any other call returns without
     * change.
     */
    fun release() {

        if (isRoot && layerCount == 0) {

            val previousLayer = ancestors.parent
            if (previousLayer != null) {

                // The parent loses one reference and may cascade into its own release before the
                // link is cleared.
                previousLayer.layerCount--
                previousLayer.release()
                ancestors.parent = null
            }
            val children = ancestors.children
            if (children != null) {
                // visits every occupied slot of the set
                val elements = children.elements
                val metadata = children.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // count is 8 for every metadata word except the last, where the shift
                            // yields 1 and count is 7. With lastIndex 2, words 0 and 1 give 8 and
                            // word 2 gives 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // The code treats a low byte under 128 as a used slot, whose
                                // element sits at index i * 8 + j.
                                if ((slot and 0xffL) < 128L) {
                                    val child = elements[(i shl 3) + j] as GraphicsLayer
                                    child.layerCount--
                                    child.release()
                                }
                                slot = slot shr 8
                            }
                            // A short count occurs only on the last word, so the scan stops there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }

                // Children are dropped only after each has lost its reference and had release
                // called.
                children.clear()
            }

            // The impl is released last, after the parent and child links are gone.
            layer.release()
        }
    }

    /**
     * Runs drawBlock for one pass, then drops the references this layer held before the pass.
     */
    fun drawWithCallback(scope: DrawScope) {
        // Remembers the parent as it was before drawing, so that layer is released after drawBlock
        // even if the pass changes parent.
        ancestors.previous = ancestors.parent

        val children = ancestors.children
        // Children from the last pass move to pendingChildren, which is created on first need.
        // This leaves children empty for layers added during this pass.
        if (children != null && children.isNotEmpty()) {
            val pendingChildren =
                ancestors.pendingChildren ?: ScatterSets.create<GraphicsLayer>()
                    .also { ancestors.pendingChildren = it }
            pendingChildren.addAll(children)
            children.clear()
        }
        // visiting is set only around the drawBlock call.
        ancestors.visiting = true
        drawBlock(scope)
        ancestors.visiting = false

        val previousLayer = ancestors.previous
        if (previousLayer != null) {
            previousLayer.layerCount--
            previousLayer.release()
        }
        // Each layer from the previous pass loses one reference and is asked to release, which
        // tears down only roots with no references left. The pending set is then emptied.
        val pendingChildren = ancestors.pendingChildren
        if (pendingChildren != null && pendingChildren.isNotEmpty()) {
            // visits every occupied slot of the set
            val elements = pendingChildren.elements
            val metadata = pendingChildren.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                val child = elements[(i shl 3) + j] as GraphicsLayer
                                child.layerCount--
                                child.release()
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }

            pendingChildren.clear()
        }
    }

    /**
     * Returns the cached outline if there is one, or else builds a path, round rect or rectangle
     * outline and caches it. Only setRoundRectOutline clears the cache.
     */
    fun createOutline(): OutlineResult {
        val cachedOutline = cachedOutline
        val path = clipPath
        if (cachedOutline != null) return cachedOutline // re-use outline
        if (path != null) {
            return OutlineResult.PathOutline(path)
                .also { this.cachedOutline = it } // create outline and cache it
        } else {
            var size = SizeConverter.toSize(measuredSize)
            val topLeftValue = this.topLeft
            val fixedSize = this.size
            if (fixedSize != 9205357640488583168L) size = fixedSize
            val left = Float.fromBits((topLeftValue shr 32).toInt())
            val top = Float.fromBits((topLeftValue and 0xffffffffL).toInt())
            // Unlike updateOutline, these edges stay unrounded floats. topLeft (10.4, 20) with
            // size (100, 50) gives right 110.4 and bottom 70.
            val right = Float.fromBits((size shr 32).toInt()) + left
            val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
            val radius = cornerRadius
            val outlineResult = if (radius > 0f) {
                // The same radius bits fill both halves of the packed value. For example, 8f puts
                // 8f in each half.
                val radiusBits = radius.toRawBits().toLong()
                OutlineResult.RoundRect(
                    RoundRectUtil.create(
                        left, top, right, bottom,
                        (radiusBits shl 32) or (radiusBits and 0xffffffffL)
                    )
                )
            } else {
                // A radius of zero or less gives a plain rectangle.
                OutlineResult.Rectangle(
                    Rect(
                        left = left,
                        top = top,
                        right = right,
                        bottom = bottom
                    )
                )
            }
            this.cachedOutline = outlineResult
            return outlineResult
        }
    }

    fun setAlpha(alpha: Float) {
        // Skips the impl call when the alpha is unchanged.
        if (layer.getAlpha() == alpha) return
        layer.setAlphaFloat(alpha)
    }

    fun setRoundRectOutline(topLeft: Long, size: Long, cornerRadius: Float) {
        // Returns early when all three values match and no clip path is set. A set clip path
        // always forces a rebuild, because this call replaces it.
        if (this.topLeft == topLeft && this.size == size && this.cornerRadius == cornerRadius && clipPath == null) {
            return
        }
        cachedOutline = null
        clipPath = null
        isDirty = true
        // The round rect branch of updateOutline never sets this flag, so it is reset here to stop
        // LayerDrawCallback from clipping on the canvas.
        hasNonClippableOutline = false
        this.topLeft = topLeft
        this.size = size
        this.cornerRadius = cornerRadius
        updateOutline()
    }
}
