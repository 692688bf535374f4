/*
 * Request body for adding points to a user for an order; Gson writes snake_case keys.
 */
package com.synerix.android.aigc.credit.request

import com.google.gson.annotations.SerializedName

data class AddCreditRequestData(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("order_name")
    val orderName: String,
    @SerializedName("order_id")
    val orderId: String,
    val points: Int,
    @SerializedName("app_name")
    val appName: String,
)
