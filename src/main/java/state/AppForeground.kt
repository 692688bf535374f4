/*
 * Maps the process lifecycle's state flow to a Boolean, true at STARTED or RESUMED, and shares it
 * in the app scope.
 */
package state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.init2.AppScopeHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Whether the app is in the foreground (one of its activities at least started). */
object AppForeground {
    /**
     * Eager sharing starts collecting when the object is first accessed, and the value is false
     * until the first lifecycle state arrives.
     */
    val isForeground: StateFlow<Boolean> =
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow
            .map { it.isAtLeast(Lifecycle.State.STARTED) }
            .stateIn(AppScopeHolder.scope, SharingStarted.Eagerly, false)
}
