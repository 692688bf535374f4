/*
 * Contract for a delegatable node that receives rotary scroll events and their pre-scroll
 * counterparts.
 */
package app.input.rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryListener : DelegatableNode {
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
