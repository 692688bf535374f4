/*
 * Writes diagnostic entries through AppLogger right before logs are uploaded: one tagged
 * "sys-info", one tagged "app-info", and then a billing purchase-issue snapshot.
 */
package log

import app.billing.BillingDataSource
import collect.UploadListenerBase
import collect.UploadLogAction
import logging.AppLogger

class AtlasLogUploadListener : UploadListenerBase() {

    override suspend fun onBeforeUploadLog() {
        AppLogger.tag("sys-info")
        AppLogger.info(UploadLogAction(0))
        AppLogger.tag("app-info")
        AppLogger.info(PurchaseScopeHolder(this))
        BillingDataSource.shared.purchaseIssueMgr.reportSnapshotByLogger()
    }
}
