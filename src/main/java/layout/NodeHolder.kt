package layout

/**
 * Modifier element that provides a node of type [N] and updates it.
 */
abstract class NodeHolder<N : androidx.compose.ui.d_2.c_2> : androidx.compose.ui.d_2.b_2 {
    abstract val node: N

    /**
     * Applies this element's current values to node.
     */
    abstract fun update(node: N)
}
