/*
 * Defines one way of fetching an account's entitlements as a suspend call. It returns null when
 * the source has nothing to give.
 */
package com.synerix.android.purchase2.data.repo.entitlement

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData

/**
 * Where the entitlements of an account come from: the entitlement server, or another source the
 * app adds.
 */
interface IEntitlementSource {
    suspend fun queryEntitlements(userId: String): EntitlementsData?
}
