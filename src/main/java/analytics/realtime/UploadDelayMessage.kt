/*
 * A lazy log message: the text is built only when invoke is called.
 */
package analytics.realtime

/** The log line of an upload signal: how long the queue waits before sending. */
class UploadDelayMessage(private val delayMillis: Long) : () -> String {
    override fun invoke(): String = "upload signal: delay=$delayMillis ms"
}
