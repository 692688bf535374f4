package ui.util

import android.view.View

object ViewUtils {
    /**
     * A field on an object, so one value is shared process-wide.
     */
    var lastClickTime: Long = 0L

    fun View.setClickListener(listener: View.OnClickListener) {
        // Replaces any click listener already set on this view.
        setOnClickListener(ThrottledClickListener(listener, this))
    }

    /** Sets [listener] on [view] through the shared click throttle. */
    @JvmStatic
    fun setClickListener(listener: View.OnClickListener, view: View) {
        view.setOnClickListener(ThrottledClickListener(listener, view))
    }
}
