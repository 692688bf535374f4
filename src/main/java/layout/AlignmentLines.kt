/*
 * Caches, per layout node, the positions of alignment lines collected from attached children and
 * from the owner's own coordinators. It also tracks which pending layout work must be passed up
 * the tree. recalculate rebuilds cachedLines by walking each child's coordinator chain up to the
 * owner's inner coordinator. mergeAlignmentLine converts each position through calculatePosition
 * along that walk and combines duplicates with the line's own function. markDirty forwards pending
 * flags to the parent and recurses upward, and updateAlignmentSource picks whose lines a query
 * uses. Subclasses supply how lines, positions and conversions are read from a coordinator.
 */
package layout

import n2.a_2
import n2.e1_2

abstract class AlignmentLines(node: LayoutNode) {

    abstract fun getLines(node: NodeCoordinator): Map<a_2, Int>

    abstract fun getPosition(node: NodeCoordinator, line: a_2): Int

    abstract fun calculatePosition(node: NodeCoordinator, position: Long): Long


    var hasPendingLayout = false

    var requestedLayout = false

    var hasPendingMeasure = false

    var hasPendingPlace = false

    var hasPendingChildren = false

    var alignmentSource: LayoutNode? = null

    /**
     * The cast fails at construction if node does not also implement e1_2; later casts of owner
     * back to LayoutNode hold because it is the same object.
     */
    val owner: e1_2 = node as e1_2

    /**
     * markDirty sets this to true and recalculate sets it to false, and recalculate resets a
     * child's alignment only while the child's flag is still true.
     */
    var isValid = true

    /**
     * Maps each line to its merged position; recalculate clears and rebuilds it.
     */
    val cachedLines = HashMap<a_2, Int>()

    /**
     * Updates [alignmentSource] and returns whether one was found.
     */
    fun hasParentAlignment(): Boolean {
        // Has a side effect: alignmentSource may change before the null check.
        updateAlignmentSource()
        return alignmentSource != null
    }

    /**
     * Whether any layout, measure, placement or children work is pending.
     */
    fun hasPendingChanges() =
        hasPendingLayout || hasPendingMeasure || hasPendingPlace || hasPendingChildren

    /**
     * Flags the lines for recalculation and forwards the pending work to the parent and the owner.
     */
    fun markDirty() {
        isValid = true
        // With no parent the method returns here, so the root never forwards its flags and the
        // upward recursion stops.
        val parent = (owner as LayoutNode).parent ?: return

        // A pending layout takes precedence, so the parent gets invalidateLayout and not
        // requestLayout, even when a measure is also pending.
        if (hasPendingLayout) {
            parent.invalidateLayout()
        } else if (hasPendingMeasure || requestedLayout) {
            parent.requestLayout()
        }

        if (hasPendingPlace) {
            (owner as LayoutNode).invalidateLayout()
        }

        if (hasPendingChildren) {
            (owner as LayoutNode).requestLayout()
        }
        // Recurses so that each ancestor applies its own flags and has isValid set to true, up to
        // the root.
        parent.alignmentLines.markDirty()
    }

    /**
     * Rebuilds [cachedLines] from the attached children and the owner's inner coordinator.
     */
    fun recalculate() {
        cachedLines.clear()
        (owner as LayoutNode).observeLayout { child ->
            if (child.isAttached()) {
                if (child.alignmentLines.isValid) {
                    child.resetAlignment()
                }
                for (entry in child.alignmentLines.cachedLines) {
                    mergeAlignmentLine(entry.key, entry.value, child.innerNode)
                }
                // Starts one coordinator outside the child's inner node, because that node's lines
                // already arrived through cachedLines above; the !! throws if the chain ends
                // before reaching the owner's inner coordinator.
                var childWrapper = child.innerNode.wrapped!!

                while (childWrapper != (owner as LayoutNode).innerNode) {
                    val childAlignmentsMap = getLines(childWrapper)
                    for (line in childAlignmentsMap.keys) {
                        val position = getPosition(childWrapper, line)
                        mergeAlignmentLine(line, position, childWrapper)
                    }
                    childWrapper = childWrapper.wrapped!!
                }
            }
        }
        // putAll overwrites any merged value for the same key with the inner coordinator's own
        // value, without the line's merge function.
        cachedLines.putAll(getLines((owner as LayoutNode).innerNode))
        isValid = false
    }

    /**
     * Walks from [nodeCoordinator] up to the owner's inner coordinator and merges the
     * resulting position of [line] into [cachedLines].
     */
    fun mergeAlignmentLine(
        line: a_2,
        position: Int,
        nodeCoordinator: NodeCoordinator
    ) {
        val lines = cachedLines
        // x and y are packed into one Long as raw float bits
        val startPosition = position.toFloat()
        // The same float is packed into both 32-bit halves, so either half can be read back later
        // whatever the line's axis.
        var outPosition: Long = (startPosition.toRawBits().toLong() shl 32) or (startPosition.toRawBits()
            .toLong() and 0xFFFFFFFFL)

        var coord: NodeCoordinator = nodeCoordinator
        while (true) {
            // Each coordinator converts the position before the walk moves outward, so the
            // starting coordinator's conversion applies but the owner's inner coordinator's never
            // does.
            outPosition = calculatePosition(coord, outPosition)
            coord = coord.wrapped!!
            if (coord == (owner as LayoutNode).innerNode) {
                break
            }
            // A coordinator that defines the same line replaces the propagated value in both
            // halves, and conversion continues from that value.
            if (getLines(coord).containsKey(line)) {
                val linePos = getPosition(coord, line).toFloat()
                outPosition = (linePos.toRawBits().toLong() shl 32) or (linePos.toRawBits()
                    .toLong() and 0xFFFFFFFFL)
            }
        }

        // Lines of type n2.m_2 read the low half and all others the high half; Math.round rounds
        // 2.5f to 3.
        val resolvedPosition = Math.round(
            if (line is n2.m_2) Float.fromBits((outPosition and 0xFFFFFFFFL).toInt())
            else Float.fromBits((outPosition shr 32).toInt())
        )
        // A duplicate line is combined with the stored value through line.a; a new line takes the
        // rounded position as is.
        val lineValue = if (lines.containsKey(line)) {
            line.a.invoke(lines.getValue(line), resolvedPosition)
        } else {
            resolvedPosition

        }
        lines.put(line, lineValue)
    }

    /**
     * Picks the node whose alignment lines are queried.
     */
    fun updateAlignmentSource() {
        // The owner becomes its own source when it has pending work. Otherwise the parent's source
        // is taken when that source has pending work. Failing that, a null or still-pending
        // current source is left unchanged. A settled current source is replaced by whatever
        // source its parent resolves to. A missing parent leaves the field untouched.
        val previousLayoutDelegate = if (hasPendingChanges()) {
            owner as LayoutNode
        } else {
            val parentLayoutDelegate = (owner as LayoutNode).parent ?: return
            val parentAlignmentLines = parentLayoutDelegate.alignmentLines
            val parentSource = parentAlignmentLines.alignmentSource
            if (parentSource != null && parentSource.alignmentLines.hasPendingChanges()) {
                parentSource
            } else {
                val parentAlignmentSource = alignmentSource
                if (parentAlignmentSource == null || parentAlignmentSource.alignmentLines.hasPendingChanges()) {
                    return
                }
                parentAlignmentSource.parent?.alignmentLines?.updateAlignmentSource()
                parentAlignmentSource.parent?.alignmentLines?.alignmentSource
            }
        }
        alignmentSource = previousLayoutDelegate
    }
}
