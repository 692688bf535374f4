/*
 * Gson model of one web order as the server sends it, including a nested Period; two computed
 * flags read order_status.
 */
package com.synerix.android.purchase2.shop.webpay.data

import com.google.gson.annotations.SerializedName

data class WebOrder(
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_name")
    val orderName: String,
    @SerializedName("order_status")
    val orderStatus: String,
    @SerializedName("paid_at")
    val paidAt: Long,
    val price: Long,
    @SerializedName("updated_at")
    val updatedAt: Long,
    @SerializedName("user_email")
    val userEmail: String,
    val period: Period
) {

    /**
     * True only when the status equals "paid" exactly; the comparison is case-sensitive.
     */
    val isPaid: Boolean
        get() = orderStatus == "paid"

    /**
     * Independent of isPaid: a "complete" order reports isPaid as false.
     */
    val isComplete: Boolean
        get() = orderStatus == "complete"
}
