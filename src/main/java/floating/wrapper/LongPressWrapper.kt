/*
 * Shows the long-press panel in an overlay window centred on the screen and turns its buttons into
 * statusCallback calls. Each call names the next window type and TYPE_LONG_PRESS as the window
 * being left. Cancel returns to the floating button. History logs an event, then opens the history
 * window when the view model has any profiles, else the how-to-use window. The window only gains
 * FLAG_NOT_TOUCH_MODAL after LongPressComponent reports the panel is shown.
 */
package floating.wrapper

import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.download.EventAgent
import app.floating.button.LongPressComponent
import app.floating.model.ItemType
import app.floating2.FloatingWindowViewModel
import app.theme.AppTheme
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/** The panel that a long press on the floating button opens. */
class LongPressWrapper(
    val viewModel: FloatingWindowViewModel,
    service: FloatingWindowService,
    val windowManager: WindowManager,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_LONG_PRESS, statusCallback) {

    /** A panel in the middle of the screen; the app below stays usable around it once shown. */
    override fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        overlayWindowType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply {
        // No x or y offset is set, so Gravity.CENTER puts the panel's centre at the screen's
        // centre.
        gravity = Gravity.CENTER
    }

    override fun createView(): View = composeView {
        AppTheme.ProvideAppTheme {
            // onShown checks isAttachedToWindow first because updateViewLayout throws for a view
            // the window manager does not hold. The new flag is or-ed into the existing flags, so
            // FLAG_NOT_FOCUSABLE stays set.
            LongPressComponent(
                viewModel = viewModel,
                onClickCancel = { statusCallback(ItemType.TYPE_BUTTON, ItemType.TYPE_LONG_PRESS, true) },
                onShown = {
                    // Once shown, touches outside the panel go on to the app below.
                    if (view.isAttachedToWindow) {
                        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        // Changing layoutParams alone does nothing to a window already added;
                        // updateViewLayout applies it.
                        windowManager.updateViewLayout(view, layoutParams)
                    }
                },
                onClickHistory = {
                    EventAgent.logEvent("float_window_longpress_lishi_click", eventParams())
                    val next = if (viewModel.hasAnyProfiles()) ItemType.TYPE_HISTORY else ItemType.TYPE_HOW_TO_USE
                    statusCallback(next, ItemType.TYPE_LONG_PRESS, true)
                },
            )
        }
    }
}
