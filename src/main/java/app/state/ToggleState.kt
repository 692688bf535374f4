/*
 * Implementers report their current on or off state; callers only read it.
 */
package app.state

/** Something that can be switched on and off. */
interface ToggleState {
    fun isEnabled(): Boolean
}
