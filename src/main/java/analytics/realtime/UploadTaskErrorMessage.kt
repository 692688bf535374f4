/*
 * A lazy log message that always gives the same text.
 */
package analytics.realtime

/** The log line of a failed upload loop. */
class UploadTaskErrorMessage : () -> String {
    override fun invoke(): String = "upload task failed"
}
