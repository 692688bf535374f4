package app.ui.actions

import app.cache2.LruDiskCache
import app.timeline2.InsTimelineData

// One callback class shared by several call sites; kind selects the action to run.
class ActionWrapper2(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 0 runs the wrapped action, and kind 1 returns whether the list holds the item's id.
     * Every other kind flags a cache write error. A target of the wrong type throws on the cast.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as ActionWrapper).invoke()
                Unit
            }
            1 -> (target as List<*>).contains((arg as InsTimelineData).id)
            else -> {
                (target as LruDiskCache).hasWriteError = true
                Unit
            }
        }
    }
}
