package layout

object InvalidateLambda : Function1<LayoutNodeImpl, Unit> {
    override fun invoke(layoutNode: LayoutNodeImpl) {
        // Clears only the lookahead remeasure flag, and only when it is pending.
        if (layoutNode.isLookaheadRemeasurePending) {
            layoutNode.setLookaheadRemeasurePending(false)
        }
    }
}
