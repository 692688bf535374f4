/*
 * Reads the current screen width in dp from the system resources' configuration.
 */
package util

import android.content.res.Resources

/** Size of the device screen, read from the system configuration at each call. */
object ScreenInfo {
    @JvmStatic
    val screenWidthDp: Int
        get() = Resources.getSystem().configuration.screenWidthDp
}
