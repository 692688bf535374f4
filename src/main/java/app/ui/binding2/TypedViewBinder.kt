package app.ui.binding2

import android.view.View

/**
 * 持有具体 View 的绑定接口
 */
interface TypedViewBinder<T : View> : ViewBinder {
    /**
     * The bound view, typed so callers need no cast.
     */
    val view: T
}
