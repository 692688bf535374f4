/*
 * Holds one visibility flag as a StateFlow. Outside code can only read it or set it to false.
 */
package app.welfare

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the floating-window gift dialog is up; the dialog hides it when its close animation ends. */
object FloatingGiftState {
    private val _visible = MutableStateFlow(false)

    val visible: StateFlow<Boolean> = _visible.asStateFlow()

    /**
     * Setting it to false when it is already false emits nothing, because StateFlow skips equal
     * values.
     */
    fun hide() {
        _visible.value = false
    }
}
