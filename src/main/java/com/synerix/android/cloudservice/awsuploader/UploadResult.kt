/*
 * Gson response model in which the JSON field "data" fills fileKey.
 */
package com.synerix.android.cloudservice.awsuploader

import com.google.gson.annotations.SerializedName

data class UploadResult(
    val msg: String,
    val code: Int,
    @SerializedName("data")
    val fileKey: String,
)
