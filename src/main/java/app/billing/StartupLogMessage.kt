/*
 * Builds, on each invoke, a startup-time message in milliseconds framed between two dashed
 * separator lines.
 */
package app.billing

class StartupLogMessage(private val elapsedMillis: Long) : () -> Any {
    override fun invoke(): Any {
        val separator1 = "------------------------------------------------------\n"
        val separator2 = "\n------------------------------------------------------"
        val message = "Startup succeed, take ${elapsedMillis}ms"
        return separator1 + message + separator2
    }
}
