package selnevia.instagram.video.downloader.photo.view.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import logging.AppLogger

/**
 * The download button of the media preview. It takes every touch itself and turns a lifted
 * finger into a click, logging the touch actions on the way.
 */
class DownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        isClickable = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        AppLogger.log { "onTouchEvent: event.action: " + event.action }
        if (event.action == MotionEvent.ACTION_UP) {
            AppLogger.log { "onTouchEvent: performClick" }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        /** Read by log lambdas; reading it only loads this class. */
        @JvmField
        var flag: Int = 0

        @JvmField
        var DEFAULT_FLAGS: Int = 0
    }
}
