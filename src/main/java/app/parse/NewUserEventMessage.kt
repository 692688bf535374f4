/*
 * Builds the message only when invoked, with the event name in it; kind is not read.
 */
package app.parse

/**
 * The debug line logged when a parse event of a new user matches a report entry (kind 0).
 */
class NewUserEventMessage(private val event: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "ParseEventReportTT:: recordParseEvent: new user event: $event"
}
