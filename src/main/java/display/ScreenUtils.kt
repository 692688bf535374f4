/*
 * Reads the status bar height from the platform's own dimension resource, looked up by name.
 */
package display

import android.annotation.SuppressLint
import android.content.res.Resources

object ScreenUtils {
    /** The status bar height in pixels; 0 when the system defines none. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource is not found, so 0 is returned then.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
