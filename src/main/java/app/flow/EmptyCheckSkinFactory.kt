/*
 * Reads DefaultBufferHolder's policy once, when this object is first used, and keeps that instance
 * for every reader.
 */
package app.flow

import app.ui.wallpaper.DefaultBufferHolder
import kotlinx.coroutines.flow.SharingStarted

/** Holds the sharing policy that the skin preview flows are started with. */
object EmptyCheckSkinFactory {
    val sharingStarted: SharingStarted = DefaultBufferHolder.defaultBuffer
}
