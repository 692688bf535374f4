/*
 * isForeground holds the latest value. foregroundEvents streams changes, and its buffer of 8 lets
 * tryEmit succeed while collectors lag.
 */
package appinit

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app is in the foreground (any activity started), and each change as an event. */
object AppForegroundState {
    val isForeground = MutableStateFlow(false)

    val foregroundEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
}
