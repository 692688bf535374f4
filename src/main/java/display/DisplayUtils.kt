/*
 * Converts dp to pixels using the system display density and reads the status bar height from the
 * platform dimension. When the activity's resources report a larger height than the system's, it
 * rescales that height.
 */
package display

import android.app.Activity
import android.content.res.Resources

object DisplayUtils {
    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getStatusBarHeight(activity: Activity): Int =
        try {
            val resourceId =
                Resources.getSystem().getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android",
                )

            if (resourceId > 0) {
                val normalHeightPx = activity.resources.getDimensionPixelSize(resourceId) // 标准密度下的高度
                val realHeightPx = Resources.getSystem().getDimensionPixelSize(resourceId) // 实际屏幕密度下的高度

                // When the activity's value is the larger one, it is scaled by system density over
                // activity density and then rounded: 72 px with densities 2 and 3 gives 144 / 3 =
                // 48, plus 0.5, truncated to 48.
                if (realHeightPx < normalHeightPx) {
                    val logicalHeightDp =
                        normalHeightPx * Resources.getSystem().displayMetrics.density
                    val logicalHeightDpFinal = logicalHeightDp / activity.resources.displayMetrics.density
                    val positionHeightPx = logicalHeightDpFinal + 0.5f * if (logicalHeightDpFinal >= 0) 1 else -1
                    positionHeightPx.toInt()
                } else {
                    realHeightPx
                }
            } else {
                // Zero is returned when the platform defines no such dimension or it can't be
                // read.
                0
            }
        } catch (e: Resources.NotFoundException) {
            0
        }
}
