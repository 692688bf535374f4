/*
 * Builds the log text from the string form of state on each call.
 */
package app.core

/** The log line of a welfare game's state when its play stops. */
class GameInfoSupplier(private val state: Any?) : () -> Any? {
    override fun invoke(): Any? = "recordGameStop: state: $state"
}
