/*
 * Forwards rotary scroll events to a settable predicate and never claims pre-scroll events.
 */
package app.input.rotary

import androidx.compose.ui.Modifier

class RotaryHandler : Modifier.Node(), RotaryListener {
    var predicate: ((RotaryScrollEvent) -> Boolean)? = null

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        // A null predicate yields false.
        return predicate?.invoke(event) ?: false
    }

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent) = false
}
