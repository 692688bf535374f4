package layout

import n2.t_2

/**
 * Both hooks default to no-ops, so implementers override only what they need.
 */
interface LayoutNodeListener : BaseNode {
    fun onFrame(frameTimeNanos: Long) {}
    fun onChanged(t: t_2) {}
}
