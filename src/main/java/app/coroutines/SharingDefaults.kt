/*
 * Reads DefaultBufferHolder.defaultBuffer once, when the object initializes, and offers it again
 * as started.
 */
package app.coroutines

import app.ui.wallpaper.DefaultBufferHolder
import kotlinx.coroutines.flow.SharingStarted

/** The sharing policy of the view models' state flows (see [DefaultBufferHolder]). */
object SharingDefaults {
    val started: SharingStarted = DefaultBufferHolder.defaultBuffer
}
