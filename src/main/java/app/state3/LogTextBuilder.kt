/*
 * Returns a StringBuilder the caller keeps appending to: start(5, "count=", " items") gives
 * "count=5 items".
 */
package app.state3

/** Starts a log line: prefix, value, then the text that follows the value. */
object LogTextBuilder {
    @JvmStatic
    fun start(value: Long, prefix: String, afterValue: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(afterValue)
}
