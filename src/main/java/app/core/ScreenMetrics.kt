/*
 * Screen sizes read once from system display metrics when the object is first used, with dp
 * conversions derived from them. Some values are kept as pixels.
 */
package app.core

import android.content.res.Resources
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.SizeUtils

object ScreenMetrics {
    val screenWidthPixels = Resources.getSystem().displayMetrics.widthPixels
    val screenWidthDp = SizeUtils.px2dp(screenWidthPixels.toFloat())
    val screenHeightPixels = Resources.getSystem().displayMetrics.heightPixels
    private val screenHeightDp = SizeUtils.px2dp(screenHeightPixels.toFloat())
    /**
     * Integer division halves the pixels first, so an odd height loses one pixel before the dp
     * conversion.
     */
    val halfScreenHeightDp = SizeUtils.px2dp((screenHeightPixels / 2).toFloat())
    val touchTargetDp = 48.0f

    fun getStatusBarHeight(): Int {
        // A positive cached height is returned as is. Otherwise ImmersionBar is asked, using the
        // current context or the app context, and the result is cached. A result of 0 is cached
        // too, so the next call asks again.
        return (StatusBarCache.statusBarHeight.takeIf { it > 0 }
            ?: (com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(
                AppContextHolder.getCurrentContext() ?: AppContextHolder.getAppContext()
            ))).also { StatusBarCache.statusBarHeight = it }
    }

    /**
     * Evaluated during object initialisation, so first use of ScreenMetrics also fills
     * StatusBarCache.
     */
    private val statusBarHeightDp = SizeUtils.px2dp(getStatusBarHeight().toFloat())

    /**
     * Screen width minus two 16 dp margins, times 5/6, converted back to dp. For example, 1080 px
     * at density 2.625 gives (1080 − 84) × 0.8333 = 830 px, about 316 dp.
     */
    val contentWidthDp = SizeUtils.px2dp(((screenWidthPixels - SizeUtils.dp2px(16.0f) * 2) * 0.8333333f))

    /**
     * Truncated to a whole dp. For example, 411 dp × 0.85 = 349.35 becomes 349.0.
     */
    val ratioWidthDp = ((screenWidthDp * 0.85f).toInt()).toFloat()

}
