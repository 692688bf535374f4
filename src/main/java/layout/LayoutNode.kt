package layout

/**
 * The node contract AlignmentLines relies on: parent chain, inner coordinator and layout requests.
 */
interface LayoutNode : n2.j0_2 {


    fun isAttached(): Boolean

    val alignmentLines: AlignmentLines

    val innerNode: InnerCoordinator

    fun resetAlignment()

    fun invalidateLayout()

    fun requestLayout()

    val parent: LayoutNode?

    fun observeLayout(block: (LayoutNode) -> Unit)


}
