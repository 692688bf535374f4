/*
 * Moves a floating bubble window with the finger, turns a short touch into a click, and stops the
 * floating service when the bubble is dropped on the delete target. Touch events go through the
 * inner DragTouchListener. It rewrites the bubble's window layout params and reports item types
 * through statusCallback. The class-level handler and hideRunnable hold one pending HideRunnable.
 * resetState cancels it on every down and move, and scheduleHide posts it again after release.
 */
package app.floating

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.download.EventAgent
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import app.floating2.FloatingWindowViewModel
import logging.AppLogger
import floating.wrapper.FloatingWrapper
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import app.floating.ViewResetRunnable as HideRunnable
import app.floating.LongClickRunnable as LongPressRunnable

/**
 * Manages drag/dismiss logic for a floating wrapper,
 * delegating all status changes through the passed-in [statusCallback].
 */
class FloatingDragHandler(
    val bubbleView: FloatingWrapper,
    val deleteView: FloatingWrapper,
    val windowManager: WindowManager,
    val service: FloatingWindowService,
    val viewModel: FloatingWindowViewModel,
    val statusCallback: (ItemType, ItemType, Boolean) -> Unit
) {

    /**
     * Main-thread handler used only for the hide task. Long-press posts go to the listener's own
     * handler, so clearing one handler leaves the other's tasks in place.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null while a hide task is posted. scheduleHide checks it to avoid posting twice, and
     * resetState cancels it and clears it.
     */
    var hideRunnable: HideRunnable? = null
    /**
     * Shared with the listener. It becomes true once the finger moves past the drag threshold in
     * the current gesture, and release reads it to choose between drop handling and a click.
     */
    var dragging = false

    /**
     * Every call of addedListener builds a new DragTouchListener with fresh per-gesture fields.
     */
    init {
        // Provide the drag touch listener for the bubble view
        bubbleView.addedListener = OverlayTouchTask(this, 0)
    }

    inner class DragTouchListener : View.OnTouchListener {
        /**
         * Window position and raw touch point captured at ACTION_DOWN. Every move places the
         * bubble relative to these values, so the bubble follows the finger without jumping.
         */
        var startLayoutX = 0
        var startLayoutY = 0
        var touchDownX = 0f
        var touchDownY = 0f
        /**
         * Set the first time a drag brings the bubble near the delete target, so the haptic pulse
         * fires only once per gesture. It is cleared on the next down.
         */
        var inDeleteZone = false
        /**
         * Cleared on each down and never set in this class. While it is true, moves return false
         * and release skips the click.
         */
        var consumed = false

        /**
         * Shadows the outer handler and holds only the long-press task. Calling
         * removeCallbacksAndMessages(null) here cancels the long press without touching a pending
         * hide.
         */
        val handler = Handler(Looper.getMainLooper())
        /**
         * Milliseconds before the long-press task runs, unless a drag or a release cancels it
         * first.
         */
        val longPressDelay = 500L

        override fun onTouch(view: View, event: MotionEvent) = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                inDeleteZone = false
                // Cancels any pending hide and restores the expanded, fully opaque bubble before
                // the gesture starts.
                resetState()
                startLayoutX = bubbleView.layoutParams.x
                startLayoutY = bubbleView.layoutParams.y
                touchDownX = event.rawX
                touchDownY = event.rawY
                consumed = false
                // Schedule the long-press callback
                handler.postDelayed(LongPressRunnable(this, view), longPressDelay)
                // Returning true claims the gesture, so the later move and up events reach this
                // listener.
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Runs on every move, so the bubble stays expanded and no hide fires while the
                // finger is down.
                resetState()
                if (!consumed) {
                    if (!dragging) {
                        val dx = abs(event.rawX - touchDownX)
                        val dy = abs(event.rawY - touchDownY)
                        val distance = sqrt(dx * dx + dy * dy)
                        AppLogger.info(MovingLogMessage(distance))
                        // The threshold is in raw pixels and must be strictly exceeded. A move of
                        // (12, 16) gives exactly 20 and stays a press, while (15, 16) gives about
                        // 21.9 and starts the drag. Once set, dragging stays true until release.
                        if (distance > 20) dragging = true
                    }

                    // Offsets are measured from the down position, not from the previous move. For
                    // example, a window that started at x 100 with the finger now 40 px to the
                    // right gets x 140.
                    if (dragging) {
                        // cancel the long-click since it's clearly a drag
                        handler.removeCallbacksAndMessages(null)

                        // compute new position
                        bubbleView.layoutParams.x =
                            startLayoutX + (event.rawX - touchDownX).toInt()
                        bubbleView.layoutParams.y =
                            startLayoutY + (event.rawY - touchDownY).toInt()
                        // The changed coordinates take effect only when the window manager relays
                        // out the view with them.
                        windowManager.updateViewLayout(
                            bubbleView.view,
                            bubbleView.layoutParams
                        )

                        // Stores the bubble's current y in the view model's retryCount on each
                        // drag move.
                        viewModel.retryCount = bubbleView.layoutParams.y
                        // Sent on every drag move with keepTop false. It names TYPE_BUTTON_DELETE
                        // as the status and TYPE_BUTTON as the previous one.
                        statusCallback(
                            ItemType.TYPE_BUTTON_DELETE,
                            ItemType.TYPE_BUTTON,
                            false
                        )

                        // Proximity is checked only until the bubble first enters the zone. Moving
                        // away again does not clear the flag.
                        if (!inDeleteZone) {
                            // check if bubble is over the trash
                            val deleteLoc = IntArray(2)
                            deleteView.view.getLocationOnScreen(deleteLoc)
                            val deleteCx =
                                deleteLoc[0] + deleteView.view.width / 2
                            val deleteCy =
                                deleteLoc[1] + deleteView.view.height / 2
                            val bubbleLoc = IntArray(2)
                            bubbleView.view.getLocationOnScreen(bubbleLoc)
                            val bubbleCx =
                                bubbleLoc[0] + bubbleView.view.width / 2
                            val bubbleCy =
                                bubbleLoc[1] + bubbleView.view.height / 2
                            val dist =
                                sqrt(
                                    (deleteCx - bubbleCx).toDouble().pow(2.0) +
                                            (deleteCy - bubbleCy)
                                        .toDouble().pow(2.0)
                                )
                            // The centre-to-centre distance is compared with 50 dp converted to
                            // pixels and truncated. At a density of 3 that limit is 150 px.
                            if (dist < TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    50f,
                                    service.resources.displayMetrics
                                ).toInt()
                            ) {
                                inDeleteZone = true
                                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            }
                        }
                    }
                    true
                } else {
                    false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // always kill any pending long-click runnable
                handler.removeCallbacksAndMessages(null)

                // Only a drag reaches drop handling. A press that never moved past the threshold
                // goes to the click branch instead.
                if (dragging) {
                    // restore back to bubble UI
                    statusCallback(
                        ItemType.TYPE_BUTTON,
                        ItemType.TYPE_BUTTON,
                        true
                    )
                    // handle drop into delete zone
                    val deleteLoc = IntArray(2)
                    deleteView.view.getLocationOnScreen(deleteLoc)
                    val deleteCx =
                        deleteLoc[0] + deleteView.view.width / 2
                    val deleteCy =
                        deleteLoc[1] + deleteView.view.height / 2
                    val bubbleLoc = IntArray(2)
                    bubbleView.view.getLocationOnScreen(bubbleLoc)
                    val bubbleCx =
                        bubbleLoc[0] + bubbleView.view.width / 2
                    val bubbleCy =
                        bubbleLoc[1] + bubbleView.view.height / 2
                    val dist =
                        sqrt(
                            (deleteCx - bubbleCx).toDouble().pow(2.0) +
                                    (deleteCy - bubbleCy)
                                        .toDouble().pow(2.0)
                        )
                    // Uses the bubble's final position and ignores inDeleteZone. A bubble that
                    // passed over the target but was released away from it snaps to an edge
                    // instead.
                    if (dist < TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            50f,
                            service.resources.displayMetrics
                        ).toInt()
                    ) {
                        // Replaces the bubble's saved position with fresh layout params from its
                        // wrapper before the service is stopped.
                        bubbleView.layoutParams.copyFrom(bubbleView.createLayoutParams())
                        EventAgent.logEvent("floating_drag_hide", FloatingWrapper.eventParams())
                        // Switches to TYPE_EMPTY right after the earlier TYPE_BUTTON call, then
                        // stops the floating service through FloatingDownloadManager.
                        statusCallback(ItemType.TYPE_EMPTY, ItemType.TYPE_BUTTON, true)
                        FloatingDownloadManager.stopFloatingService(service)
                    } else {
                        // snap to left/right edge
                        bubbleView.layoutParams.x =
                            if (bubbleView.layoutParams.x <
                                windowManager.defaultDisplay.width / 2
                            ) {
                                // isFirstLaunch records the chosen edge: false for left, true for
                                // right. For example, on a 1080 px display x 700 is past 540, so
                                // with a 150 px view x becomes 930.
                                viewModel.isFirstLaunch = false
                                0
                            } else {
                                viewModel.isFirstLaunch = true
                                windowManager.defaultDisplay.width - view.width
                            }
                        windowManager.updateViewLayout(
                            bubbleView.view,
                            bubbleView.layoutParams
                        )
                        // Clears dragging and posts the hide. The scheduleHide call below then
                        // does nothing, because hideRunnable is already set.
                        dragging = false
                        scheduleHide()
                    }
                } else if (!consumed) {
                    // short press -> click
                    view.performClick()
                }
                // Every release schedules the hide, including clicks and cancelled gestures.
                scheduleHide()
                dragging = false
                true
            }

            else -> false
        }
    }

    /**
     * Posts the hide task 3000 ms ahead only if none is pending. Repeated calls therefore keep the
     * first deadline instead of pushing it back.
     */
    fun scheduleHide() {
        if (hideRunnable == null) {
            hideRunnable = HideRunnable(this, 0)
            handler.postDelayed(hideRunnable!!, 3000)
        }
    }

    /**
     * Called at the start of each down and move. It undoes a coming hide by cancelling it and
     * forcing full alpha and the expanded state.
     */
    private fun resetState() {
        viewModel.expanded.value = true
        bubbleView.view.alpha = 1f
        hideRunnable?.let { handler.removeCallbacks(it) }
        hideRunnable = null
    }
}
