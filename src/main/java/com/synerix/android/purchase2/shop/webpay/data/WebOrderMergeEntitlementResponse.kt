/*
 * Gson envelope holding code, message and the merged entitlement. It hands conversion to the inner
 * object and can fill in a missing email.
 */
package com.synerix.android.purchase2.shop.webpay.data

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData

data class WebOrderMergeEntitlementResponse(
    val code: Int,
    val message: String,
    val data: WebOrderMergeEntitlement
) {

    fun asEntitlementsData(): EntitlementsData {
        return data.asEntitlementsData()
    }

    /**
     * Returns a copy with the given email only when data.userEmail is null or empty. Otherwise it
     * returns this unchanged, so an email already present is kept.
     */
    fun ensureUserEmail(userEmail: String): WebOrderMergeEntitlementResponse {
        return if (data.userEmail.isNullOrEmpty())
            copy(data = data.copy(userEmail = userEmail))
        else this
    }

}
