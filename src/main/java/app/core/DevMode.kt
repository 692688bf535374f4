/*
 * Tests the FLAG_DEBUGGABLE bit of the app's own ApplicationInfo, a value fixed by the build.
 */
package app.core

import com.android.now.appcontext.AppContextHolder
import android.content.pm.ApplicationInfo

/** Developer mode: on in debuggable builds only. */
object DevMode {
    @JvmStatic
    fun isEnabled(): Boolean =
        (AppContextHolder.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
