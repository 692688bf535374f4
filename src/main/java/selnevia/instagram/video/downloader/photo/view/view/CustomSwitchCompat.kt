package selnevia.instagram.video.downloader.photo.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

/**
 * The switch of a settings row. While [isTouchSwitch] is false a tap doesn't flip it: the row
 * handles the tap (for example a VIP check) and sets the state itself.
 */
class CustomSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    var isTouchSwitch: Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isTouchSwitch) return false
        return super.onTouchEvent(ev)
    }
}
