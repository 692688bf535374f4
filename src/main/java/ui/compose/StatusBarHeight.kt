/*
 * Supplies the status bar height in pixels. It computes the height through ImmersionBar and reuses
 * the value kept in StatusBarHeightCache when that value is positive.
 */
package ui.compose

import android.content.res.Resources
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import statusbar.StatusBarHeightCache

internal object StatusBarHeight {

    /**
     * Runs once, on first access to this object, passing width, height and then status bar height
     * to SizeUtils.px2dp.
     */
    init {
        SizeUtils.px2dp(Resources.getSystem().displayMetrics.widthPixels.toFloat())
        SizeUtils.px2dp(Resources.getSystem().displayMetrics.heightPixels.toFloat())
        SizeUtils.px2dp(getStatusBarHeight().toFloat())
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
        // The current activity, if it is still referenced, is preferred over the application
        // context.
        val context = activity ?: AppContextHolder.appContext
        return ImmersionBar.getStatusBarHeight(context).also {
            StatusBarHeightCache.height = it
        }
    }
}
