/*
 * Reports landscape when the activity's display is rotated 90 or 270 degrees from its natural
 * orientation. A device that is naturally landscape therefore reads as not landscape at rotation
 * 0.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Surface
import android.view.WindowManager

object OrientationUtils {
    fun isLandscape(activity: Activity): Boolean {
        val rotation = when {
            // API 30 and up reads the activity's own display, while older versions use the
            // WindowManager default display. A null display gives false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                activity.display?.rotation
            else -> {
                @Suppress("DEPRECATION")
                (activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
                    ?.defaultDisplay
                    ?.rotation
            }
        }
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
    }
}
