/*
 * Reads the platform's status_bar_height dimension by name from Resources.getSystem(), which uses
 * the system configuration rather than the app's.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.res.Resources

/** The system status bar. */
object StatusBarUtil {
    /** Its height in pixels, or 0 when the system does not say. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 for a missing resource, and the id check turns that into a
        // height of 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
