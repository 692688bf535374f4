/*
 * Builds a capped snapshot of purchases, entitlements and purchase history, and writes its text
 * form to purchaseLogger at debug level.
 */
package app.purchase.report

import billing.PurchaseManager
import com.synerix.android.purchase2.analytics.PurchaseStateSnapshot
import com.synerix.android.purchase2.data.db.PurchaseDatabase
import purchaselog.purchaseLogger

class PurchaseIssueMgr(private val purchaseMgr: PurchaseManager) {

    suspend fun buildPurchaseStateSnapshot(): PurchaseStateSnapshot {
        // Purchases are queried with 1000L, then each list is cut to its first 30 entries, so the
        // snapshot holds at most 30 items of each kind.
        val allPurchases = purchaseMgr.queryPurchases(1000L)
        val allProducts = allPurchases.take(30)
        val purchases = allProducts
        val allEntitlements = PurchaseDatabase.entitlementDao.getAllEntitlements()
        val allEntitlements2 = allEntitlements.take(30)
        val entitlements = allEntitlements2
        val allHistoryRecords = PurchaseDatabase.purchaseHistoryRecordDao.getAll()
        val allHistoryRecords2 = allHistoryRecords.take(30)
        val historyRecords = allHistoryRecords2
        return PurchaseStateSnapshot(purchases, entitlements, historyRecords)
    }
    
    suspend fun reportSnapshotByLogger() {
        // runCatching swallows any failure from the queries or the logging, so reporting never
        // throws to the caller; nothing is logged when purchaseLogger is null.
        kotlin.runCatching {
            val snapshot = buildPurchaseStateSnapshot()
            val report = snapshot.toString()
            purchaseLogger?.logDebug(SnapshotLogMessage(report))
        }
    }
}
