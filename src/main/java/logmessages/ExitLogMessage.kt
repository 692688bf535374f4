/*
 * A lazy log message with one fixed text.
 */
package logmessages

/** The log line written when the photo page gives up its enhance and closes. */
class ExitLogMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "PhotoEnhanceTT:: cancelAndExit"
}
