/*
 * Maps a submit reply, where an Int code and data_status come with the task id nested under data.
 */
package com.synerix.android.aigc.photoenhance.response

import com.google.gson.annotations.SerializedName

data class EnhanceTaskSubmitResponseData(
    val msg: String,
    val code: Int,
    @SerializedName("data_status")
    val dataStatus: String,
    val data: EnhanceTaskIdData,
)
