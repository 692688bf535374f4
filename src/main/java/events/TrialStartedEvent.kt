/*
 * Log message for a granted floating trial, formatted only when it is invoked.
 */
package events

/** Log line of a floating-window trial that has just been granted: its start and end times. */
class TrialStartedEvent(private val startTimeMs: Long, private val endTimeMs: Long) : () -> Any? {
    override fun invoke(): Any? = "hvla floating trial started: start=$startTimeMs, end=$endTimeMs"
}
