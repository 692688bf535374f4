/*
 * Request body listing user ids and an app name, with snake_case keys.
 */
package com.synerix.android.aigc.credit.request

import com.google.gson.annotations.SerializedName

data class QueryCreditRequestData(
    @SerializedName("user_ids")
    val userIds: List<String>,
    @SerializedName("app_name")
    val appName: String,
)
