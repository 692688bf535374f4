package com.synerix.android.purchase2.data.entity.receipt

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean

/**
 * The receipt server's answer for one purchase token (Gson; field names as the server sends them).
 */
data class ReceiptData(
    val is_valid: Boolean? = null,
    val entitlements: List<EntitlementsBean>? = null,
)
