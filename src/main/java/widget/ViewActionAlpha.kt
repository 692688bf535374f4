/*
 * Attaches a debounced click listener, through ThemeUtils, and a press-fading touch listener to
 * plain Android views, with the same action shared by every view passed in.
 */
package widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import click.throttle.ThemeUtils

/**
 * Makes each of [views] run [action] on a click, ignoring clicks that come within
 * [debounceMillis] of the last one, and dims the view while it is pressed.
 */
@SuppressLint("ClickableViewAccessibility")
fun view_action_alpha(debounceMillis: Int, action: () -> Unit, vararg views: View) {
    for (view in views) {
        ThemeUtils.setTrackedClickListener(debounceMillis, View.OnClickListener { action() }, view)
        // Returning false leaves the event unconsumed, so it still reaches the click listener; the
        // alpha is also reset on cancel, so a gesture that is cancelled does not leave the view
        // dimmed.
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = PRESSED_ALPHA
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}

/**
 * The alpha held while a view is pressed; releasing or cancelling puts it back to 1.
 */
private const val PRESSED_ALPHA = 0.6f
