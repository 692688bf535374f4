/*
 * Grants AI credits for purchased entitlements and keeps a local send record per transaction so
 * that an order is credited only once. confirm walks the pending entitlements and skips any whose
 * transaction already has a record or whose product has no matching SKU details. It passes the
 * rest to sendAiCredits, which takes the credit amount from getCycleTime, adds the credits through
 * CreditMgr and then stores the record. After at least one send attempt, confirm asks
 * AigcUserAssetsSync to upload pending updates.
 */
package purchase

import com.android.billingclient.api.SkuDetails
import com.synerix.android.aigc.credit.exception.OrderAlreadyConsumedException
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.repo.entitlement.ExtraEntitlementProcessor
import app.credit.CreditMgr
import entitlement.ExtraEntitlementSendRecord
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase
import log.logger
import app.paywall.model.getCycleTime

class ExtraEntitlementProcessorImpl(val creditMgr: CreditMgr) :
    ExtraEntitlementProcessor {
    suspend fun sendAiCredits(bean: EntitlementsBean, skuDetails: SkuDetails) {
        val credit = skuDetails.getCycleTime()
        // A zero or negative amount writes no record, so the same order reaches this check again
        // on every later confirm call.
        if (credit <= 0) {
            return
        }
        // The record is built before the credit call so that the success path and the
        // already-consumed path store identical data; the timestamp is taken at build time.
        val sendRecord = ExtraEntitlementSendRecord(
            bean.transactionId,
            skuDetails.sku,
            bean.userId,
            System.currentTimeMillis(),
            "credits=$credit"
        )
        runCatching {
            creditMgr.addCredits(
                bean.userId,
                bean.transactionId,
                skuDetails.sku,
                credit
            )
            // The record is inserted only after addCredits returns. Any other exception leaves the
            // order unrecorded, so a later confirm retries it.
            val dao = LocalEntitlementsDatabase.instance.extraSendRecordDao
            dao.insert(sendRecord)
            logger?.logWarning {
                """[AIEntitlementProcessor] send credit succeed:${sendRecord}"""
            }
        }.onFailure {
            // The order was already credited elsewhere, so remember it locally anyway
            if (it is OrderAlreadyConsumedException) {
                val dao = LocalEntitlementsDatabase.instance.extraSendRecordDao
                dao.insert(sendRecord)
            }
            logger?.logError(it) {
                """[AIEntitlementProcessor] send credit failed"""
            }
        }
    }

    override suspend fun confirm(todoList: List<EntitlementsBean>, selectedList: List<SkuDetails>) {
        var sendCredit = false
        for (bean in todoList) {
            val dbRecord = LocalEntitlementsDatabase.instance.extraSendRecordDao
                .findByOrderId(bean.transactionId)
            // Deduplication is by transactionId alone.
            if (dbRecord != null) {
                logger?.logWarning { "[AIEntitlementProcessor] already consumed: ${dbRecord}" }
                continue
            }
            val selectedSkuDetails =
                selectedList.firstOrNull { it.sku == bean.productIdentifier }
            if (selectedSkuDetails == null) {
                logger?.logInfo {
                    """[AIEntitlementProcessor]$bean can't be processed"""
                }
                continue
            }
            sendAiCredits(bean, selectedSkuDetails)
            // This is set even when sendAiCredits failed or granted nothing, because it catches
            // its own errors and returns normally.
            sendCredit = true
        }
        if (sendCredit) {
            // Upload errors are swallowed, so confirm never throws from here.
            runCatching {
                AigcUserAssetsSync.uploadPendingUpdates()
            }
        }
    }
}
