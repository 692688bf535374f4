/*
 * Holds one past purchase record, and Gson maps each property to a snake_case JSON key.
 */
package com.synerix.android.purchase2.user

import com.google.gson.annotations.SerializedName

data class HistoryUserOrderInfo(
    @SerializedName("fetch_token")
    val purchaseToken: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("app_platform")
    val appPlatform: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("package_name")
    val packageName: String
)
