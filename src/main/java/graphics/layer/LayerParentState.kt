/*
 * Mutable links GraphicsLayer uses for reference tracking: the parent and previous layers, the
 * current and pending child sets, and a drawing flag.
 */
package graphics.layer

import androidx.collection.MutableScatterSet

class LayerParentState {
    @JvmField var children: MutableScatterSet<GraphicsLayer>? = null

    @JvmField var pendingChildren: MutableScatterSet<GraphicsLayer>? = null

    @JvmField var parent: GraphicsLayer? = null

    @JvmField var previous: GraphicsLayer? = null

    @JvmField var visiting = false
}
