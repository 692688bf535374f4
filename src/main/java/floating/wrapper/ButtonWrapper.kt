/*
 * Window wrapper for the floating button. createView builds a Compose view with
 * MainButtonComponent and wires its tap and long press to switchTo, which passes the request to
 * the controller through statusCallback. createLayoutParams builds a wrap-content, non-focusable
 * overlay anchored at the top start, so x and y are pixel offsets from that corner, and the drag
 * handler later moves the window by changing them.
 */
package floating.wrapper

import android.graphics.PixelFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.floating.button.MainButtonComponent
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import app.floating2.FloatingWindowViewModel
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/**
 * The floating button itself. A tap opens the history panel (the how-to-use guide while there is no
 * history yet); a long press opens the long-press panel. Dragging is FloatingDragHandler's.
 */
class ButtonWrapper(
    service: FloatingWindowService,
    val windowManager: WindowManager,
    val viewModel: FloatingWindowViewModel,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_BUTTON, statusCallback) {

    override fun createView(): View = composeView { MainButtonComponent(viewModel) }.apply {
        setOnClickListener {
            // Checked at tap time rather than when the view is built, so the first download
            // switches taps from the guide to the history.
            val goWhere = if (viewModel.hasAnyProfiles()) ItemType.TYPE_HISTORY else ItemType.TYPE_HOW_TO_USE
            // Logs which window the tap is about to open.
            FloatingDownloadManager.log(TextProvider(goWhere, 0))
            // keepTop true takes the other windows down while the chosen panel opens.
            switchTo(goWhere, true)
        }
        setOnLongClickListener {
            // keepTop false leaves the other windows up; returning true consumes the long press,
            // so no click follows it.
            switchTo(ItemType.TYPE_LONG_PRESS, false)
            true
        }
    }

    /**
     * Placed at the side and height the user last dragged it to: viewModel.isFirstLaunch is true for
     * the right edge, and viewModel.retryCount holds the y position.
     */
    override fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        overlayWindowType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        gravity = Gravity.TOP or Gravity.START
        // The button is counted as 60 dp wide: at density 3.0 that is 180 px, so on a 1080 px wide
        // display the right-edge position is x 900.
        val buttonWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 60f, service.resources.displayMetrics
        ).toInt()
        // The default display's width in pixels; the call is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        x = if (viewModel.isFirstLaunch) windowManager.defaultDisplay.width - buttonWidth else 0
        // Used as is for the vertical offset from the top.
        y = viewModel.retryCount
    }
}
