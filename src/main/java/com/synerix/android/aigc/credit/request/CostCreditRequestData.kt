/*
 * Request body with several user ids, an app name and a cost_point amount.
 */
package com.synerix.android.aigc.credit.request

import com.google.gson.annotations.SerializedName

data class CostCreditRequestData(
    @SerializedName("user_ids")
    val userIds: List<String>,
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("cost_point")
    val costPoint: Int
)
