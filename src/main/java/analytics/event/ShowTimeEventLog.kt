/*
 * Appends the label and then the time to the given builder, changing it, and returns the whole
 * line.
 */
package analytics.event

/** Ends a window-control log line with a labelled time. */
object ShowTimeEventLog {
    @JvmStatic
    fun format(time: Long, label: String, builder: StringBuilder): String =
        builder.append(label).append(time).toString()
}
