/*
 * Reads the screen size in dp through Resources.getSystem, so no Context is needed.
 */
package app.util

import android.content.res.Resources

/** Size of the device screen, read from the system configuration at each call. */
object DisplayInfo {
    /**
     * JvmStatic gives Java a static getter that reads the value anew each time.
     */
    @JvmStatic
    val screenWidthDp: Int
        get() = Resources.getSystem().configuration.screenWidthDp

    @JvmStatic
    val screenHeightDp: Int
        get() = Resources.getSystem().configuration.screenHeightDp
}
