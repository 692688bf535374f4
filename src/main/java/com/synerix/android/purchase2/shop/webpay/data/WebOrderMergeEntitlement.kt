/*
 * Turns the server's merged web-pay entitlement window into the app's EntitlementsData form. The
 * Gson fields give start and end times plus an optional email. asEntitlementsData wraps them in a
 * single EntitlementsBean with fixed product and transaction identifiers.
 */
package com.synerix.android.purchase2.shop.webpay.data

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsData
import com.google.gson.annotations.SerializedName

data class WebOrderMergeEntitlement(
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("user_email")
    val userEmail: String? = null
) {

    /**
     * Builds a one-element mutable list in which endTime becomes expirationDate and startTime
     * becomes purchaseDate. A null email becomes an empty string, and the bean goes through
     * ensureServeExpired before it is wrapped.
     */
    fun asEntitlementsData(): EntitlementsData {
        return EntitlementsData(
            mutableListOf(
                EntitlementsBean(
                    productName = "premium",
                    expirationDate = endTime,
                    purchaseDate = startTime,
                    productId = "web-pay-product",
                    paid = false,
                    recurring = false,
                    transactionId = "web-pay-order",
                    originalTransactionId = "web-pay-order",
                    userEmail = userEmail.orEmpty()
                ).ensureServeExpired()
            )
        )
    }

}
