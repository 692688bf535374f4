/*
 * Pairs a do-nothing action with a fixed text, picked by kind and returned from toString.
 */
package log

/**
 * Small actions of log collection. Kind 0: the log line of a forced upload. Kind 1: the action
 * after the upload notification is closed (nothing more to do).
 */
class LogAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}

    /**
     * Any kind other than 0 gives the notification-closed line.
     */
    override fun toString(): String = when (kind) {
        0 -> "collectLogs: this device is in the force-upload list, logs uploaded"
        else -> "log notification closed"
    }
}
