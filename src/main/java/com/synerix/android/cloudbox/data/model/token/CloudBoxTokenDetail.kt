/*
 * Gson-mapped token details whose expiry and creation times arrive as strings, so they must be
 * parsed before any arithmetic.
 */
package com.synerix.android.cloudbox.data.model.token

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloudBoxTokenDetail(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("api_domain") val apiDomain: String,
    @SerializedName("expires_in") val expiresInSeconds: String,
    @SerializedName("create_time") val createTimeSeconds: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("upload_domain") val uploadDomain: String,
)
