/*
 * A lazy log message that puts the status into its text only when invoked.
 */
package logmessages

/** The log line of the Play services check (kind 2: the availability status). */
class PlayServicesMessage(private val status: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Google Play services availability: $status"
}
