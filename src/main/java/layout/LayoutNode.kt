/*
 * Node contract that AlignmentLines relies on: tree links, attachment state, coordinator access
 * and requests to invalidate or redo layout.
 */
package layout

interface LayoutNode : androidx.compose.ui.layout.Measurable {


    fun isAttached(): Boolean

    val alignmentLines: AlignmentLines

    val innerNode: InnerCoordinator

    fun resetAlignment()

    fun invalidateLayout()

    fun requestLayout()

    val parent: LayoutNode?

    fun observeLayout(block: (LayoutNode) -> Unit)


}
