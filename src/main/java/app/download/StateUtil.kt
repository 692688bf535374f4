/*
 * Both functions only assign flow.value. A StateFlow ignores an assignment equal to its current
 * value, so collectors see no repeated emission.
 */
package app.download

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets a state flow from a collected value. The callers pass a third argument, always null, that
 * is not used.
 */
object StateUtil {
    fun <T> update(value: T, flow: MutableStateFlow<T>, unused: Any?) {
        flow.value = value
    }
}

/** Same as [StateUtil.update]. */
fun <T> updateFlowValue(value: T, flow: MutableStateFlow<T>, unused: Any?) {
    StateUtil.update(value, flow, unused)
}
