/*
 * Turns a ScreenEvent into the string placed in an event's from field, through the eventName
 * extension.
 */
package app.analytics

import app.events.ScreenEvent

/** The "from" value of events: the screen the user acted on, by its event name. */
object EventParams {
    @JvmStatic
    fun of(screen: ScreenEvent): String = screen.eventName
}
