/*
 * Shared constants for playback: the log tag and a starting index of zero.
 */
package app.playcontrol

import java.util.concurrent.ConcurrentHashMap

object PlayStateConstants {
    const val TAG = "media-player"

    private val messages = ConcurrentHashMap<String, String>()

    @JvmField
    val INITIAL_INDEX = 0
}
