/*
 * The text is built only when the logger invokes it, e.g. "WakeLock setHeld: true".
 */
package app.anr

/** The log line of a wake-lock state change. */
class WakeLockStateTask(private val held: Boolean) : () -> Any? {
    override fun invoke(): Any? = "WakeLock setHeld: $held"
}
