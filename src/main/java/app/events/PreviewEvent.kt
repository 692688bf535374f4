/*
 * Lazily formats a preview-swipe log line, including its kind, when invoked.
 */
package app.events

/** Log line of a page swipe in the media preview; [kind] 1 is the only kind logged. */
class PreviewEvent(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "preview page swiped (kind $kind)"
}
