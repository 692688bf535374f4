package com.synerix.android.purchase2.data.entity.entitlement

/**
 * The entitlements of one account, as the entitlement server returns them (Gson).
 */
data class EntitlementsData(
    val entitlements: List<EntitlementsBean>? = null,
)
