package layout

/**
 * Modifier element that provides a node of type [N] and updates it.
 */
abstract class NodeHolder<N : androidx.compose.ui.Modifier.Node> : androidx.compose.ui.Modifier.Element {
    abstract val node: N

    /**
     * Applies this element's current values to node.
     */
    abstract fun update(node: N)
}
