package ui.compose

import android.content.res.Resources
import com.synerix.android.appcontext.AppContextHolder
import com.blankj.utilcode.util.p_2
import com.gyf.immersionbar.a_2
import statusbar.StatusBarHeightCache

internal object StatusBarHeight {

    /**
     * Runs once, on first access to this object, passing width, height and then status bar height
     * to p_2.b.
     */
    init {
        p_2.b(Resources.getSystem().displayMetrics.widthPixels)
        p_2.b(Resources.getSystem().displayMetrics.heightPixels)
        p_2.b(getStatusBarHeight())
    }

    fun getStatusBarHeight(): Int {
        val h = StatusBarHeightCache.height
            .takeIf {
                it > 0
            }
        if (h != null) {
            return h
        }
        val activity = AppContextHolder.activityRef?.get()
        // The current activity is preferred, with the application context as the fallback.
        val context = activity ?: AppContextHolder.appContext
        return a_2.a(context, "status_bar_height").also {
            // Stored even when it is zero, but such a value is looked up again next time.
            StatusBarHeightCache.height = it
        }
    }
}
