package com.synerix.android.cloudbox.data.model.file

import androidx.annotation.Keep
import yp.b_2

@Keep
data class CloudFileOperateInfo(
    @b_2("errno") val errorCode: Int,
    @b_2("request_id") val requestId: String,
    val info: List<CloudFileOperateInfoItem>?,
)
