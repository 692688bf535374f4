/*
 * Appends a label and a number to the given builder and returns the finished text.
 */
package analytics.event

/** Ends a window-control log line with a labelled count. */
object AnalyticsEvent {
    /**
     * Changes the builder it is given.
     */
    @JvmStatic
    fun logEvent(value: Long, label: String, builder: StringBuilder): String =
        builder.append(label).append(value).toString()
}
