/*
 * Base class for each window of the floating button. Subclasses supply createView and may override
 * createLayoutParams; each runs once, lazily, on first access of view or layoutParams, so a
 * wrapper keeps one view and one LayoutParams object for its whole life, and position changes made
 * to the params last between adds. The controller calls resetStatus before adding, onAdded after
 * it and onDetach before removing. switchTo only forwards a request through statusCallback with
 * the target type, this wrapper's type and keepTop.
 */
package floating.wrapper

import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.floating.model.ItemType
import purchase.isVip
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService

/**
 * One window of the floating download button (the button, its delete target, the history panel,
 * the sheets...). The view and its layout are built on first use; FloatingViewController adds and
 * removes the view, and [statusCallback] asks it to show another window.
 */
abstract class FloatingWrapper(
    val service: FloatingWindowService,
    val type: ItemType,
    val statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) {
    /** The window's content. */
    val view: View by lazy { createView() }

    /** The window's layout; the drag handler moves the button by changing x and y. */
    val layoutParams: WindowManager.LayoutParams by lazy { createLayoutParams() }

    /**
     * Runs each time the window has been added (see [onAdded]); the drag handler uses it to put its
     * touch listener on the button and to schedule the button's fading.
     */
    var addedListener: (() -> Any?)? = null

    /**
     * Runs once, through the lazy view, so it must not read view itself.
     */
    abstract fun createView(): View

    /** A full-screen, translucent overlay window by default. */
    open fun createLayoutParams(): WindowManager.LayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT,
        overlayWindowType,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )

    /** Called before the window is added; [from] is the window that asked for it. */
    open fun resetStatus(from: ItemType) {}

    /** Called before the window is removed. */
    open fun onDetach() {}

    /** Called once the window has been added. */
    fun onAdded() {
        // Does nothing when no listener is set; it runs on every add, so the listener must allow
        // repeated calls.
        addedListener?.invoke()
    }

    /** Asks for [type]; with [keepTop] true, the windows of other types are taken down. */
    fun switchTo(type: ItemType, keepTop: Boolean) {
        // The argument order is the requested type first, then the type of the window that asks.
        statusCallback(type, this.type, keepTop)
    }

    /**
     * A Compose view that can live in a window of the service: the service is its lifecycle,
     * saved-state and view-model owner, and its context carries the app's theme and language.
     */
    protected fun composeView(content: @Composable () -> Unit): ComposeView =
        ComposeView(service.overlayView).apply {
            // A ComposeView in a service window has no activity above it, so these owners must be
            // set before it is attached, or composition fails when it attaches.
            setViewTreeLifecycleOwner(service)
            setViewTreeSavedStateRegistryOwner(service)
            setViewTreeViewModelStoreOwner(service)
            // Setting content before the view is attached is allowed; composition starts once the
            // window adds the view.
            setContent(content)
        }

    companion object {
        /** Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on. */
        @Suppress("DEPRECATION")
        @JvmStatic
        val overlayWindowType: Int
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                // TYPE_PHONE for releases before O.
                WindowManager.LayoutParams.TYPE_PHONE
            }

        /** The parameters that every event of the floating window carries. */
        @JvmStatic
        fun eventParams(): Bundle = bundleOf("is_vip" to isVip())

        /** Same as [eventParams]. */
        @JvmStatic
        fun buildAnalyticsBundle(): Bundle = eventParams()
    }
}
