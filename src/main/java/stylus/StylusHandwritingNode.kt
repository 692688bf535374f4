/*
 * Detects a stylus or eraser stroke that moves past touch slop before the long-press timeout, then
 * requests focus if needed, calls onTap and consumes the rest of that pointer's stroke. Pointer
 * events reaching this node are forwarded to a delegated suspending pointer-input node that runs
 * the gesture loop. Focus events update a flag that the loop reads to pick the event pass and to
 * skip a focus request. Touch bounds are widened by HandwritingBoundsExpansion, converted to whole
 * pixels.
 */
package stylus

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.handwriting.HandwritingBoundsExpansion
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TouchBoundsExpansion
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.IntSize

class StylusHandwritingNode(private var onTap: () -> Unit) :
    DelegatingNode(), PointerInputModifierNode, FocusEventModifierNode, FocusRequesterModifierNode {

    /**
     * Holds the latest focus state, read at each gesture's start and again when the stroke is
     * accepted.
     */
    private var focused = false

    private val delegate = delegate(SuspendingPointerInputModifierNode(PointerInputEventHandler {
        awaitEachGesture {
            // With requireUnconsumed, a down already consumed by another handler starts nothing
            // here.
            val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)

            // Only stylus and eraser pointers start handwriting
            if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) {
                return@awaitEachGesture
            }

            // Touch bounds are expanded, so a down can land outside the node's own size; this
            // checks the real rectangle.
            val pointerActuallyInsideBounds =
                down.position in Rect(
                    0f,
                    0f,
                    size.width.toFloat(),
                    size.height.toFloat(),
                )

            // Outside an unfocused node, let the children see the events first
            val pass =
                if (focused || pointerActuallyInsideBounds) PointerEventPass.Initial
                else PointerEventPass.Main

            while (true) {
                val event = awaitPointerEvent(pass)
                // The gesture ends without handwriting if the pointer is lifted, consumed
                // elsewhere, released, or held for at least the long-press timeout.
                val change =
                    event
                        .changes
                        .firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                        ?.takeIf { change ->
                            val belowLongPressTimeout =
                                change.uptimeMillis - down.uptimeMillis <
                                        viewConfiguration.longPressTimeoutMillis
                            val isRelease = event.type == PointerEventType.Release

                            belowLongPressTimeout && !isRelease
                        } ?: return@awaitEachGesture

                // With a touchSlop of 8 px, a 5 px move keeps waiting and a 10 px move starts
                // handwriting.
                val withinTouchSlop =
                    (change.position - down.position).getDistance() <=
                            viewConfiguration.touchSlop
                if (withinTouchSlop) continue

                if (!focused) requestFocus()
                onTap()
                // Consuming the change that crossed the slop keeps other handlers from acting on
                // it.
                change.consume()
                break
            }

            // Consume the rest of the stroke while the pointer stays pressed
            do {
                // Always the Initial pass here, whatever pass was picked above, so children see
                // the stroke only after this node.
                val subsequentEvent = awaitPointerEvent(PointerEventPass.Initial)
                val subsequentChange =
                    subsequentEvent.changes
                        .firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                // The loop stops at the first event with no pressed, unconsumed change for the
                // down pointer.
                subsequentChange?.consume()
            } while (subsequentChange != null)
        }
    }))

    /**
     * Forwarding is needed so the delegated gesture loop receives events and can be cancelled.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        delegate.onPointerEvent(pointerEvent, pass, bounds)

    override fun onCancelPointerInput() = delegate.onCancelPointerInput()

    // Handwriting may start slightly outside the node's bounds
    override val touchBoundsExpansion: TouchBoundsExpansion
        get() = with(HandwritingBoundsExpansion) {
            val density = requireDensity()
            TouchBoundsExpansion(
                density.roundToPx(start),
                density.roundToPx(top),
                density.roundToPx(end),
                density.roundToPx(bottom),
            )
        }

    override fun onFocusEvent(focusState: FocusState) {
        focused = focusState.isFocused
    }
}
