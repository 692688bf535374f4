/*
 * Supplies a fixed log line for when the preview's info-change listener is set.
 */
package app.log.events

/** Log lines of listener changes (kind 3: the preview's info listener was attached). */
class ListenerAttachedEvent(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "PreviewLayoutController:: setInfoChangeListener"
}
