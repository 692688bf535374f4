/*
 * Gson model of one entitlement granted by a web order, with creation, start and expiry times as
 * Long values and a nested Period.
 */
package com.synerix.android.purchase2.shop.webpay.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Serializable marker lets instances go through Java object serialization.
 */
data class WebOrderEntitlement(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("order_name")
    val orderName: String,
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("equity_type")
    val equityType: String,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("start_date")
    val startDate: Long,
    @SerializedName("expires_date")
    val expiresDate: Long,
    val period: Period
) : Serializable
