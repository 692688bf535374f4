/*
 * A single check by event name, where true lets the event through.
 */
package analytics.realtime

/** Decides which events the realtime pipeline takes. */
interface EventFilter {
    fun accept(eventName: String): Boolean
}
