/*
 * A string-joining helper for log lines.
 */
package logformat

/**
 * Joins a log line as prefix, first value, separator, second value: (404, "HTTP ", ": ", "x")
 * gives "HTTP 404: x".
 */
object HttpLogFormat {

    /**
     * A null value or second is written as the text "null".
     */
    @JvmStatic
    fun format(value: Any?, prefix: String, separator: String, second: Any?): String =
        prefix + value + separator + second
}
