/*
 * Writes a local entitlement for orderId, either a fresh one or an extended copy of the stored
 * one.
 */
package com.synerix.android.purchase2.data.db.dao

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import kotlin.time.Duration

inline fun EntitlementDao.addOrAppendLocalEntitlement(
    entitlementId: String = "premium",
    orderId: String = "free-order",
    productId: String = "free-product",
    duration: Duration,
    userId: String,
    extendIfExists: Boolean
) {
    val old = getByOriginOrderId(orderId)
    val now = System.currentTimeMillis()
    val entitlement = EntitlementsBean(
        entitlementId,
        now + duration.inWholeMilliseconds,
        now,
        productId,
        originalTransactionId = orderId,
        transactionId = orderId,
        userId = userId
    )
    // A fresh row ending at now plus duration (1 s from now 1,000 ms gives 2,000) is written when
    // nothing has orderId, the stored row is expired or extendIfExists is false; otherwise the
    // stored row's extendDuration result is written.
    if (old == null || old.isExpired || !extendIfExists) {
        insert(entitlement)
    } else {
        insert(old.extendDuration(duration))
    }
}
