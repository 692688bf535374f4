package app.analytics

import com.blankj.utilcode.util.SizeUtils

/**
 * Layout dimension constants.
 */
object LayoutDimens {
    /**
     * Standard size for icon views, 48 converted to pixels.
     */
    val ICON_SIZE = SizeUtils.dp2px(48f)
    /**
     * Size of the Floating Action Button (FAB).
     */
    val FAB_SIZE = 56f
}
