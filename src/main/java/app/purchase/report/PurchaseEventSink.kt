/*
 * Declares the analytics hooks for purchase, restore, subscription, snapshot, screen and issue
 * events. Most take a string map of parameters, while a few take fixed named strings instead.
 */
package app.purchase.report

interface PurchaseEventSink {
    fun logPurchaseStart(params: Map<String, String>)
    fun logPurchaseSuccess(params: Map<String, String>)
    fun logPurchaseFailure(params: Map<String, String>)
    fun logRestoreStart(params: Map<String, String>)
    fun logRestoreSuccess(params: Map<String, String>)
    fun logUserProperty(key: String, value: String)
    fun logSubscriptionStart(params: Map<String, String>)
    fun logSubscriptionSuccess(params: Map<String, String>)
    fun logScreen(screenName: String)
    fun logIssueDetected(params: Map<String, String>)
    /**
     * Unlike logIssueDetected, a resolution passes its fields as four separate strings rather than
     * a map.
     */
    fun logIssueResolved(issueId: String, type: String, details: String, source: String)
    fun logSnapshotStart(params: Map<String, String>)
    fun logSnapshotSent(snapshot: String, eventId: String, key: String, product: String)
    fun logSnapshotFailed(params: Map<String, String>)
    fun logSnapshotSkipped(params: Map<String, String>)
}
