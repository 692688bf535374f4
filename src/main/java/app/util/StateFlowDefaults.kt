package app.util

import kotlinx.coroutines.flow.SharingStarted

/** Sharing defaults for stateIn / shareIn. */
object StateFlowDefaults {
    /** The app's default: see [flows.defaultSharingStarted]. */
    val started: SharingStarted
        get() = flows.defaultSharingStarted
}
