/*
 * Returns one fixed text for the log whatever kind is given.
 */
package app.core

/** Log lines of the start records (kind 1: the device matched the force-upload list). */
class RecordListLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "collectLogs: device matched the force-upload id list"
}
