/*
 * Supplies a fixed finish message to a lazy logging call.
 */
package app.parse

object FinishLogMessage : () -> Any {
    override fun invoke() = "ParseAdTT:: finish: onEnd"
}
