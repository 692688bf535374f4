/*
 * A null second text shows as null. The builder is returned open so that a label and a value can
 * follow.
 */
package analytics.event

/** Builds the start of a log line: the three texts in order, then the job's number. */
object EventPrefix {
    @JvmStatic
    fun build(jobId: Long, first: String, second: String?, third: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(jobId)
}
