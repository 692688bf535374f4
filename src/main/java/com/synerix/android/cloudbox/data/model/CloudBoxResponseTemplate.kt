/*
 * Generic envelope for server responses: payload data of type T plus errno, newno, request id,
 * server time and display message.
 */
package com.synerix.android.cloudbox.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class CloudBoxResponseTemplate<T>(
    val data: T,
    val errno: Int,
    val newno: String,
    @SerializedName("request_id")
    val requestId: String,
    @SerializedName("server_time")
    val serverTime: Long,
    @SerializedName("show_msg")
    val showMsg: String
)
