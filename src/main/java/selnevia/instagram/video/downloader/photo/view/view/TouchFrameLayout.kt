package selnevia.instagram.video.downloader.photo.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The frame around the preview pager. A tap (a touch that ends without moving past the touch
 * slop) runs the click listener, while swipes still reach the pager inside.
 */
class TouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var clickListener: (() -> Any?)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var moved = false

    fun setClickListener(listener: () -> Any?) {
        clickListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop) moved = true
            }
            MotionEvent.ACTION_UP -> {
                if (!moved && ev.eventTime - ev.downTime < ViewConfiguration.getLongPressTimeout()) {
                    clickListener?.invoke()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
