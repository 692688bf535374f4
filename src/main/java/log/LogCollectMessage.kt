/*
 * A lazy message supplier: its text exists only when a logger calls it.
 */
package log

/** Log lines of log collection (kind 0: collection is on and starts). */
class LogCollectMessage(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "LogCollect: log collection enabled, starting"
}
