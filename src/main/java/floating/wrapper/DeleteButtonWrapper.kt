/*
 * Window wrapper for a fixed 60 dp delete icon shown near the bottom of the screen. Its window is
 * both not focusable and not touchable, so touches pass through it to whatever lies below; it only
 * marks the place to drop the button.
 */
package floating.wrapper

import android.graphics.PixelFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.floating.model.ItemType
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/**
 * The delete target shown at the bottom of the screen while the button is dragged; dropping the
 * button on it stops the floating service (FloatingDragHandler).
 */
class DeleteButtonWrapper(
    service: FloatingWindowService,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_BUTTON_DELETE, statusCallback) {

    /**
     * Converts dp to pixels and truncates: 60 dp at density 2.75 gives 165 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, service.resources.displayMetrics).toInt()

    /**
     * Built on the service's overlayView context, the same context the Compose windows use.
     */
    override fun createView(): View = ImageView(service.overlayView).apply {
        setImageResource(R.drawable.ic_delete)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The view's own size matches the window's size, so the icon fills its window exactly.
        layoutParams = android.view.ViewGroup.LayoutParams(dp(60f), dp(60f))
    }

    override fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        dp(60f),
        dp(60f),
        overlayWindowType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        // With BOTTOM gravity, y is measured up from the bottom edge, so the icon sits 80 dp above
        // it, centered across.
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        y = dp(80f)
    }
}
