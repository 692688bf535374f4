/*
 * Clears a node's pending remeasure flag, calling the setter only when the flag is set.
 */
package layout

object ResetFlagLambda : Function1<LayoutNodeImpl, Unit> {
    override fun invoke(layoutNode: LayoutNodeImpl) {
        if (layoutNode.isRemeasurePending) {
            layoutNode.setRemeasurePending(false)
        }
    }
}
