/*
 * Declares a suspend hook that receives the valid entitlements together with their SKU details.
 */
package com.synerix.android.purchase2.data.repo.entitlement

import com.android.billingclient.api.SkuDetails
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

interface ExtraEntitlementProcessor {
    suspend fun confirm(
        validEntitlements: List<EntitlementsBean>,
        productDetailsList: List<SkuDetails>
    )
}
