/*
 * Gson model of a file-operation reply: a top-level errno, a request id and an optional per-path
 * result list.
 */
package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloudFileOperateInfo(
    @SerializedName("errno") val errorCode: Int,
    @SerializedName("request_id") val requestId: String,
    val info: List<CloudFileOperateInfoItem>?,
)
