/*
 * Mirrors AdStateHolder.state into a read-only StateFlow. The flow starts at null and changes only
 * when onStateChanged is called.
 */
package monitor

import app.state4.AdStateHolder
import app.status.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Publishes the story helper's status once it changes: AdStateHolder calls [onStateChanged] after
 * setting a new state, and [state] then carries it to whoever collects.
 */
object StateMonitor {
    private val _state = MutableStateFlow<DownloadStatus?>(null)
    val state: StateFlow<DownloadStatus?> = _state.asStateFlow()

    fun onStateChanged() {
        // Reads the holder at call time. An equal status emits nothing, because StateFlow skips
        // equal values.
        _state.value = AdStateHolder.state
    }
}
