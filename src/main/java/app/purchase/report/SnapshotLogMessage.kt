/*
 * Wraps the snapshot text in a header line and dashed borders, building the message only when
 * invoked.
 */
package app.purchase.report

class SnapshotLogMessage(private val report: String) : () -> Any {
    override fun invoke(): Any {
        val message = "reportSnapshotByLogger:\n" + report
        return "------------------------------------------------------\n" + message + "\n------------------------------------------------------"
    }
}
