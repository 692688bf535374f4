/*
 * Three lazy log messages. Each holds one value and formats its line only when invoked.
 */
package app.welfare

/** Log line of a stopped game session: the seconds it counted. */
class Analytics(private val playSeconds: Int) : () -> Any? {
    /**
     * For example, playSeconds 45 gives "recordGameStop: play seconds 45".
     */
    override fun invoke(): Any? = "recordGameStop: play seconds $playSeconds"
}

/** Log line of a game session too short for a completion: the seconds played so far. */
class VipManager(private val totalPlaySeconds: Int) : () -> Any? {
    /**
     * Prints the running total, not the length of the session that just stopped.
     */
    override fun invoke(): Any? = "recordGameStop: total play seconds $totalPlaySeconds, not completed"
}

/** Log line of the notification dialog: whether the system permission dialog can still be asked for. */
class TaskManager(private val shouldRequest: Boolean) : () -> Any? {
    /**
     * The Boolean prints as true or false.
     */
    override fun invoke(): Any? = "requestNotificationDialog: shouldRequest $shouldRequest"
}
