/*
 * Lists a measure scope's children as coordinates. It chooses lookahead or regular coordinates by
 * climbing the tree until it finds a node that is measuring or laying out.
 */
package layout

object LayoutNodeUtils {
    fun n2.p_2.collectChildren(): ArrayList<Any> {
        // The cast throws if the receiver is not a MeasureScopeWithLayoutNode.
        val layoutNode = (this as MeasureScopeWithLayoutNode).layoutNode
        // Checked once, so every child in the list uses the same kind of coordinates.
        val placeOrderAdapterState = isInLookahead(layoutNode)
        val children = layoutNode.children
        val list = ArrayList<Any>(children.size)
        for (i in 0 until children.size) {
            val child = children[i] as LayoutNodeImpl
            val obj = if (placeOrderAdapterState) child.lookaheadCoordinates()
            else child.coordinates()
            list.add(obj)
        }
        return list
    }

    fun isInLookahead(layoutNode: LayoutNodeImpl): Boolean = when (layoutNode.layoutStateHolder.layoutState) {
        LayoutState.LookaheadMeasuring, LayoutState.LookaheadLayingOut -> true
        LayoutState.Measuring, LayoutState.LayingOut -> false
        // Idle nodes defer to their parent, and an idle node without a parent fails require with
        // an IllegalArgumentException.
        LayoutState.Idle -> {
            val parent = layoutNode.parent
            require(parent != null) { "no parent for idle node" }
            isInLookahead(parent)
        }
    }
}
