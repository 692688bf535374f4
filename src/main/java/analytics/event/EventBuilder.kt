/*
 * Starts a new builder. A null second text is appended as the word null.
 */
package analytics.event

/** Builds a log line: the three texts in order, then the number. */
object EventBuilder {
    @JvmStatic
    fun build(value: Long, first: String, second: String?, third: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(value)
}
