/*
 * Purchase startup sequence: removes expired stored entitlements, prepares the purchase client,
 * launches the post-prepare work, then awaits products and logs how long that took.
 */
package purchase

import app.download.EventAgent
import android.os.SystemClock

import androidx.core.os.bundleOf

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper
import selnevia.instagram.video.downloader.photo.purchase.local.LocalEntitlementsDatabase

import kotlinx.coroutines.launch

internal suspend fun startEntitlementsCoroutine() {
    val loadStartTime = SystemClock.elapsedRealtime()
    // Rows become EntitlementsBean so that isExpired can be checked; the remaining constructor
    // fields get fixed values.
    val localEntitlements = LocalEntitlementsDatabase.instance.localEntitlementsDao.getAll().map { entity ->
        EntitlementsBean(
            entity.entitlementId,
            entity.expiresDateMs,
            entity.purchaseDateMs,
            entity.productIdentifier,
            false,
            null,
            0,
            false,
            "",
            "",
            "",
        )
    }
    // 删除过期的权益数据
    localEntitlements.filter { it.isExpired }.forEach { expiredEntitlement ->
        LocalEntitlementsDatabase.instance.localEntitlementsDao
            .deleteByEntitlementId(expiredEntitlement.entitlementId)
    }
    PurchaseHelper.purchaseClient().prepare()
    // This is launched rather than awaited, so the product wait below runs alongside
    // onClientPreparedCoroutine.
    PurchaseHelper.scope.launch { onClientPreparedCoroutine() }
    val waiterData = PurchaseHelper.purchaseClient().productRepository().awaitProducts(15000L)
    // The timing event fires only for a non-empty result, and elapsed counts from before the
    // database read, so the cleanup time is included.
    if (waiterData.isNotEmpty()) {
        val elapsed = SystemClock.elapsedRealtime() - loadStartTime
        EventAgent.logEvent("dev_product_wait_time", bundleOf("time" to elapsed.toString()))
    }
    // 读取当前状态值
    PurchaseHelper.entitlementsState.value
    PurchaseHelper.purchaseState().value
    billingState().value
}
