/*
 * Maps a task query reply from JSON; here code is a String and data is a list of strings.
 */
package com.synerix.android.aigc.photoenhance.response

import com.google.gson.annotations.SerializedName

data class EnhanceTaskQueryResult(
    val msg: String,
    val code: String,
    @SerializedName("data_status")
    val dataStatus: String,
    val data: List<String>,
)
