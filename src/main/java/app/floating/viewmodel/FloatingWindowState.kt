package app.floating.viewmodel

import com.blankj.utilcode.util.AppUtils

/** State the floating window's panels read when they are shown. */
object FloatingWindowState {
    /** The "open the app" row of the history panel is pointless while the app is in front. */
    @JvmStatic
    fun shouldHideOpenApp(): Boolean = AppUtils.isAppForeground()
}
